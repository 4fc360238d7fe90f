/*
 * Gates Android logging behind one static threshold. Each method forwards to android.util.Log only
 * when logLevel is at or below that method's own level, so a lower threshold prints more. Every
 * call reads the threshold, setLogLevel is the only way to change it, and no call order is
 * required.
 */
package unnamed;

import android.util.Log;

public class AppLogger {
    public static final String TAG = "AppCenter";

    /**
     * Setting this makes every method silent: 8 is above Log.ASSERT (7), so each `logLevel <=
     * level` check fails.
     */
    public static final int DISABLED_LEVEL = 8;

    /**
     * Starts at Log.ASSERT, so only assertLog output passes until setLogLevel lowers it.
     */
    private static int logLevel = Log.ASSERT;

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * Any int is accepted unchecked; for example Log.WARN (5) lets warn, error and assertLog
     * through and drops verbose, debug and info.
     */
    public static void setLogLevel(int logLevel) {
        AppLogger.logLevel = logLevel;
    }

    public static void verbose(String tag, String message) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, message, throwable);
        }
    }

    public static void debug(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message, throwable);
        }
    }

    public static void info(String tag, String message) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, message, throwable);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message, throwable);
        }
    }

    public static void error(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public static void assertLog(String tag, String message) {
        if (logLevel <= Log.ASSERT) {
            Log.println(Log.ASSERT, tag, message);
        }
    }

    public static void assertLog(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.ASSERT) {
            // Log.println has no Throwable parameter, so the stack trace string is appended after
            // a newline to the message itself.
            Log.println(Log.ASSERT, tag, message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
