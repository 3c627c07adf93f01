package com.dortatra.yanglao.logger;

/**
 * Short form of the logger for the presenters: a(tag, message) logs at debug level.
 */
public final class f {

    private f() {
    }

    public static void a(String tag, String message) {
        Logger.tag(tag).debug(message);
    }
}
