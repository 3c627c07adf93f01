package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  the chart's description text, shown
 * while enabled.
 */
public class Description extends ComponentBase {
}
