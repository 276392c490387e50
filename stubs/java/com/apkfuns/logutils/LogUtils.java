/* Stand-in for LogUtils (com.apkfuns.logutils): logs through android.util.Log as its config allows. */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final LogConfig config = new LogConfig();

    public static LogConfig getLogConfig() {
        return config;
    }

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int level, Object msg) {
        if (config.allow && level >= config.level) {
            Log.println(level, "LogUtils", msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
    }

    public static final class LogConfig {
        private boolean allow = true;
        private int level = Log.VERBOSE;

        public LogConfig configAllowLog(boolean allow) {
            this.allow = allow;
            return this;
        }

        /**
         * The flag is ignored here, so output never gets the borders the real library can draw
         * around each entry.
         */
        public LogConfig configShowBorders(boolean showBorders) {
            return this;
        }

        public LogConfig configLevel(int level) {
            this.level = level;
            return this;
        }
    }
}
