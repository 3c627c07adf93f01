package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  writes a pie slice's share of the whole
 * pie as a percentage with one decimal, e.g. "57.4 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart's PercentFormatter takes the value as already a percentage; this one
        // works out the share itself from the total.
        float total = chart.getTotal();
        float percent = total == 0f ? 0f : value / total * 100f;
        return String.format(Locale.US, "%.1f %%", percent);
    }
}
