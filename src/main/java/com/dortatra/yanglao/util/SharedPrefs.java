/*
 * Wraps SpUtils with the application instance as context, so callers need none. It also fixes the
 * keys and defaults of the upgrade-prompt and tip settings, and each getter casts the Object that
 * SpUtils returns back to the default's type.
 */
package com.dortatra.yanglao.util;

import com.dortatra.yanglao.AppApplication;

/**
 * App-wide settings in the same SharedPreferences as SpUtils, read and written through the
 * application context: the upgrade prompt's counters and the one-time double-click tip.
 */
public class SharedPrefs {

    /**
     * The value's runtime type picks how it is stored, so popTimes must be put as an Integer and
     * the two time keys as Longs to match the getters' defaults.
     */
    public static void put(String key, Object value) {
        SpUtils.put(AppApplication.getInstance(), key, value);
    }

    /**
     * How often the upgrade prompt was shown for the release of getPopVersionTime().
     */
    public static int getPopTimes() {
        return (int) SpUtils.get(AppApplication.getInstance(), "popTimes", 0);
    }

    /**
     * The publish time of the release the prompt counters belong to, 0 before the first prompt.
     */
    public static long getPopVersionTime() {
        return (long) SpUtils.get(AppApplication.getInstance(), "popVersionTime", 0L);
    }

    /**
     * When the upgrade prompt was last shown, in milliseconds, 0 before the first prompt.
     */
    public static long getLastPopTime() {
        return (long) SpUtils.get(AppApplication.getInstance(), "lastPopTime", 0L);
    }

    /**
     * True until the double-click tip has been shown once.
     */
    public static boolean isDoubleClickTitleTipAble() {
        return (boolean) SpUtils.get(AppApplication.getInstance(), "doubleClickTitleTipAble", true);
    }
}
