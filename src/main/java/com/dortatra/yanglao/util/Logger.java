/*
 * Thin wrappers over android.util.Log for debug and error messages.
 */
package com.dortatra.yanglao.util;

import android.util.Log;

/**
 * 调试日志.
 */
public class Logger {
    public static void log(String tag, String message) {
        // String.valueOf makes a null message print as the text null.
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
