package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  the legend: its alignment and
 * orientation, {@code a(drawInside)} whether it lies inside the chart, {@code a(space)} and
 * {@code b(space)} the space between entries across and down (dp).
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void a(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void a(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public void b(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }
}
