/*
 * Sets the contract between the Logger and an output; BaseLogAdapter is the logcat one.
 */
package com.dortatra.yanglao.logger;

/**
 * Where the Logger sends a message: isLoggable decides, log prints.
 */
public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
