/*
 * Static facade that forwards every call to one shared LoggerImpl. info is reached only through
 * tag, as in Logger.tag(TAG).info(...).
 */
package com.dortatra.yanglao.logger;

public final class Logger {

    private static LogPrinter printer = new LoggerImpl();

    private Logger() {
    }

    public static LogPrinter tag(String tag) {
        return printer.tag(tag);
    }

    public static void addAdapter(LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    public static void logObject(Object object) {
        printer.logObject(object);
    }

    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }
}
