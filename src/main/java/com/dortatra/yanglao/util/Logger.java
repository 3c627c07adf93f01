package com.dortatra.yanglao.util;

import android.util.Log;

/**
 * 调试日志.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
