package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for QMUI's display helper (QMUI is not served): {@code dpToPx(dp)} and
 * {@code dp2px(context, dp)} turn dp into pixels, rounded, with the system's or the context's screen density.
 */
public class QMUIDisplayHelper {

    public static int dpToPx(int dp) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int dp2px(Context context, int dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    private static int toPx(float density, int dp) {
        return (int) (dp * density + 0.5f);
    }
}
