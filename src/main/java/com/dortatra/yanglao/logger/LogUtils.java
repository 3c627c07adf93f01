/*
 * Package-private helpers the logger uses for empty checks, stack traces and printing values.
 */
package com.dortatra.yanglao.logger;

import android.util.Log;

import java.util.Arrays;

/**
 * Helpers of the logger.
 */
final class LogUtils {

    private LogUtils() {
    }

    static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Arrays are printed element by element, anything else through toString.
     */
    static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        // This branch takes only object arrays: an int[] is not an Object[], so it falls through
        // to toString. deepToString also expands arrays nested inside.
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }
}
