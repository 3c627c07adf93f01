package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a labelled list of entries with their
 * colours, used by entry index and repeated when the entries outnumber them: {@code setColor(color)} sets
 * one colour, {@code setColors(colors)} several; {@code setDrawIcons(draw)} sets whether icons are drawn and
 * {@code setDrawValues(draw)} whether values are.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        // The label is dropped and drawIcons is never read. MPAndroidChart keeps the label for the
        // legend and draws entry icons.
        this.entries = entries == null ? new ArrayList<T>() : entries;
        colors.add(0xFF8CEAFF);
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
