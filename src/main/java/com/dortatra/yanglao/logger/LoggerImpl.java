/*
 * Formats messages and fans them out to the registered adapters. An optional per-thread tag is set
 * by tag() and consumed by the next log call on that thread.
 */
package com.dortatra.yanglao.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志打印实现
 * 注意,此类的实现由的Logger类管理,而且是线程安全的。
 */
class LoggerImpl implements LogPrinter {
    /**
     * Per-thread, so a tag set on one thread never labels a message logged from another thread.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();
    private final List<LogAdapter> adapters = new ArrayList<>();

    /**
     * Clears the stored tag after reading it, so a tag applies to exactly one message; calls made
     * without tag() get null.
     */
    private String takeTag() {
        String tag = tagHolder.get();
        if (tag != null) {
            tagHolder.remove();
            return tag;
        }
        return null;
    }

    private synchronized void log(int logType, Throwable throwable, String msg, Object... args) {
        String tag = takeTag();
        msg = format(msg, args);
        publish(logType, tag, msg, throwable);
    }

    private String format(String msg, Object... args) {
        // Formats only when arguments are passed, so a message containing a percent sign and no
        // args is printed as is.
        if (args != null && args.length != 0) {
            return String.format(msg, args);
        } else {
            return msg;
        }
    }

    // 注意，这里必须返回自己的实现
    @Override
    public LogPrinter tag(String tag) {
        // A null tag leaves any earlier tag for this thread in place.
        if (tag != null) {
            tagHolder.set(tag);
        }
        return this;
    }

    public synchronized void publish(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null && message != null) {
            message += " : " + LogUtils.getStackTraceString(throwable);
        }
        if (throwable != null && message == null) {
            message = LogUtils.getStackTraceString(throwable);
        }
        // Replaces an empty or null message, so adapters get a placeholder instead of nothing.
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        for (LogAdapter adapter : adapters) {
            // 判断是否需要打印
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void addAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }

    @Override
    public void logObject(Object object) {
        log(Log.DEBUG, null, LogUtils.objectToString(object));
    }

    @Override
    public void debug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

}
