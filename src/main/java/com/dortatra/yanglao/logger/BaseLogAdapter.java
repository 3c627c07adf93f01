/*
 * Builds one logcat entry per call from an optional thread line, a slice of the current stack and
 * the message.
 */
package com.dortatra.yanglao.logger;

import android.util.Log;

/**
 * Prints to logcat under the config's tag (joined with the call's tag), with the thread and the
 * calling methods when the config asks for them.
 */
public class BaseLogAdapter implements LogAdapter {
    private final LoggerConfig config;

    public BaseLogAdapter(LoggerConfig config) {
        this.config = config;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Accepts every priority and tag, so this adapter filters nothing.
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        StringBuilder text = new StringBuilder();
        if (config.showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // trace[0] is this method, so 1 + methodOffset skips it. For example, methodCount 2 with
        // offset 0 prints trace[1] and trace[2]. Both bounds are clamped to the stack length.
        int start = Math.min(trace.length, 1 + config.methodOffset);
        for (int i = start; i < Math.min(trace.length, start + config.methodCount); i++) {
            text.append(trace[i]).append('\n');
        }
        text.append(message);
        // An empty tag gives config.tag alone; otherwise the two are joined, e.g. "Logger-Home".
        Log.println(priority, LogUtils.isEmpty(tag) ? config.tag : config.tag + "-" + tag, text.toString());
    }
}
