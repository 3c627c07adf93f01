package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  one slice: its value and its label.
 */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
