package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  one bar: its x and its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
