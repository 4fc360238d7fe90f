package com.belritec.util;

/**
 * The app's logger: a level filter and a default tag over android.util.Log. A message is written
 * only when its priority (android.util.Log.VERBOSE .. ASSERT) is at least the level set by
 * setLogLevel, so a level above ASSERT (the app sets 100 in production) silences everything.
 * Calls without a tag use the default tag.
 */
public final class Log {

    private static volatile int logLevel = android.util.Log.VERBOSE;
    private static volatile String defaultLogTag = "Log";

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setDefaultLogTag(String tag) {
        defaultLogTag = tag;
    }

    private static void write(int priority, String tag, String msg, Throwable tr) {
        if (priority < logLevel) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (tr != null) {
            text = text + '\n' + android.util.Log.getStackTraceString(tr);
        }
        android.util.Log.println(priority, tag == null ? defaultLogTag : tag, text);
    }

    public static void v(String msg) {
        write(android.util.Log.VERBOSE, defaultLogTag, msg, null);
    }

    public static void v(String tag, String msg) {
        write(android.util.Log.VERBOSE, tag, msg, null);
    }

    public static void d(String msg) {
        write(android.util.Log.DEBUG, defaultLogTag, msg, null);
    }

    public static void d(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg, null);
    }

    public static void d(String msg, Throwable tr) {
        write(android.util.Log.DEBUG, defaultLogTag, msg, tr);
    }

    public static void i(String msg) {
        write(android.util.Log.INFO, defaultLogTag, msg, null);
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg, null);
    }

    public static void w(String msg) {
        write(android.util.Log.WARN, defaultLogTag, msg, null);
    }

    public static void w(String tag, String msg) {
        write(android.util.Log.WARN, tag, msg, null);
    }

    public static void w(String msg, Throwable tr) {
        write(android.util.Log.WARN, defaultLogTag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        write(android.util.Log.WARN, tag, msg, tr);
    }

    public static void e(String msg) {
        write(android.util.Log.ERROR, defaultLogTag, msg, null);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        write(android.util.Log.ERROR, defaultLogTag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(android.util.Log.ERROR, tag, msg, tr);
    }

    /** "What a terrible failure": logged at ASSERT priority, never throws. */
    public static void wtf(String msg) {
        write(android.util.Log.ASSERT, defaultLogTag, msg, null);
    }

    public static void wtf(String msg, Throwable tr) {
        write(android.util.Log.ASSERT, defaultLogTag, msg, tr);
    }
}
