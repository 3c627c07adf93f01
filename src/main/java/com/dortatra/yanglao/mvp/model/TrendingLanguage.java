/*
 * Getter-only pair; selected reads false unless it is set when the object is filled.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * 语言: a language by name and whether it is the chosen one.
 */
public class TrendingLanguage {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
