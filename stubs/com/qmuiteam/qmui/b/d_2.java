package com.qmuiteam.qmui.b;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for QMUI's display helper (QMUI is not served): {@code a(dp)} and {@code a(context, dp)}
 * turn dp into pixels, rounded, with the system's or the context's screen density.
 */
public class d_2 {

    public static int a(int dp) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int a(Context context, int dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    private static int toPx(float density, int dp) {
        return (int) (dp * density + 0.5f);
    }
}
