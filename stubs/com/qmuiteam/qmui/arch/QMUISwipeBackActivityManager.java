package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Stand-in for QMUI's QMUISwipeBackActivityManager (QMUI is not served): {@code init(app)}
 * initialises it with the application.
 */
public class QMUISwipeBackActivityManager {
    private static Application application;

    public static void init(Application app) {
        // This stub only stores the app, unlike QMUI, which also registers activity lifecycle
        // callbacks to track the activity stack.
        application = app;
    }
}
