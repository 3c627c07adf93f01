package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a data set of bars.
 */
public interface IBarDataSet {

    List<BarEntry> getEntries();

    int getColor(int index);
}
