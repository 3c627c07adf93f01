package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  an axis; {@code setDrawGridLines(draw)} sets whether
 * its grid lines are drawn.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
