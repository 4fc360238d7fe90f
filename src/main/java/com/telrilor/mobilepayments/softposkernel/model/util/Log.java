package com.telrilor.mobilepayments.softposkernel.model.util;

/** The kernel's debug log (Android log, debug level). */
public final class Log {
    private Log() {
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, Throwable e) {
        android.util.Log.d(tag, String.valueOf(e), e);
    }
}
