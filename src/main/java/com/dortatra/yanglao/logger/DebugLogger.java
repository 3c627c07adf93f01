/*
 * Sends a message through Logger with the given tag at debug level, in one static call.
 */
package com.dortatra.yanglao.logger;

/**
 * Short form of the logger for the presenters: log(tag, message) logs at debug level.
 */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void log(String tag, String message) {
        Logger.tag(tag).debug(message);
    }
}
