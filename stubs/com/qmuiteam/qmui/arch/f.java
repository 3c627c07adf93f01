package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Stand-in for QMUI's SwipeBackActivityManager (QMUI is not served): {@code a(app)} initialises it
 * with the application.
 */
public class f {
    private static Application application;

    public static void a(Application app) {
        application = app;
    }
}
