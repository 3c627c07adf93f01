package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  ready-made colours: {@code MATERIAL_COLORS} is a set
 * of clearly different colours for data sets; {@link #getHoloBlue()} Android's holo blue.
 */
public class ColorTemplate {

    /**
     * MPAndroidChart's MATERIAL_COLORS holds four different colours; this stub has these five.
     */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(102, 187, 106),
            Color.rgb(66, 165, 245), Color.rgb(171, 71, 188)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
