/*
 * Supplies colours taken from the app's resources and theme. Refresh spinners get a fixed
 * three-colour cycle. Text gets the theme's primary text colour, or a colour picked by a
 * background's luminance that falls back on that theme lookup for light backgrounds.
 */
package com.dortatra.yanglao.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.dortatra.yanglao.R;

/**
 * 颜色工具
 */
public class ColorUtils {

    /**
     * The colours a pull-to-refresh spinner cycles through: the theme's primary, accent and dark
     * primary colours.
     */
    public static int[] getRefreshColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorPrimaryDark)};
    }

    /**
     * The theme's primary text colour (android:textColorPrimary).
     */
    public static int getDefaultTextColor(Context context) {
        // The attribute array has one element, so the wanted colour sits at index 0 of the
        // TypedArray.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        try {
            // Black is the fallback when the theme gives no value for the attribute.
            return a.getColor(0, Color.BLACK);
        } finally {
            // Recycling in finally hands the TypedArray back even when getColor throws.
            a.recycle();
        }
    }

    /**
     * A text colour readable on the given background: white on a dark one, the default text
     * colour on a light one.
     */
    public static int getTextColorOnBackground(Context context, int backgroundColor) {
        // Luminance runs from 0 for black to 1 for white: 0xFF000000 scores 0 and gets white text,
        // while white scores 1 and keeps the theme colour.
        return android.support.v4.graphics.ColorUtils.calculateLuminance(backgroundColor) < 0.5
                ? Color.WHITE
                : getDefaultTextColor(context);
    }
}
