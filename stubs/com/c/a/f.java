package com.c.a;

import android.util.Log;

/**
 * Stand-in for the logging library's static logger (not served): {@code a(throwable)} writes the
 * throwable and its stack trace to the error log.
 */
public class f {

    private static final String TAG = "Logger";

    public static void a(Throwable throwable) {
        Log.e(TAG, throwable == null ? "null" : throwable.toString(), throwable);
    }
}
