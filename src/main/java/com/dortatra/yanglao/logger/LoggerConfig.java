/*
 * Copies four values from a Builder at build() into an immutable config. The fields are
 * package-private and final, so BaseLogAdapter reads them directly.
 */
package com.dortatra.yanglao.logger;

/**
 * 日志配置, made with builder(): the default tag, and whether and how much of the call site to show.
 */
public class LoggerConfig {
    final boolean showThreadInfo;
    final int methodCount;
    final int methodOffset;
    final String tag;

    private LoggerConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults are the thread line on, two stack frames, no offset and tag "Logger"; any
         * setter not called keeps its default.
         */
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "Logger";

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        /**
         * A value of 0 prints no stack frames at all.
         */
        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Copies the current values, so changing the builder later does not alter configs already
         * built, and build can be called more than once.
         */
        public LoggerConfig build() {
            return new LoggerConfig(this);
        }
    }
}
