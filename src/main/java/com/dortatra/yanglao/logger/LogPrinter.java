/*
 * Logging contract; tag returns the printer so a tag can be chained onto the next call.
 */
package com.dortatra.yanglao.logger;

public interface LogPrinter {

    LogPrinter tag(String tag);

    void addAdapter(LogAdapter adapter);

    void logObject(Object object);

    void debug(String message, Object... args);

    void info(String message, Object... args);
}
