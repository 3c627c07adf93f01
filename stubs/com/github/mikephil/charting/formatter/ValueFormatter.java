package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  turns a value into the text written on
 * the chart.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
