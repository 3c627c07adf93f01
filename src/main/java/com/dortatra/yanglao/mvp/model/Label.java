/*
 * Getters only: colorValue is a packed int returned as it is, and select defaults to false.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * 标签: a name, its colour (ARGB) and whether it is selected.
 */
public class Label {
    private String name;
    private int colorValue;
    private boolean select;

    public String getName() {
        return name;
    }

    public int getColorValue() {
        return colorValue;
    }

    public boolean isSelect() {
        return select;
    }
}
