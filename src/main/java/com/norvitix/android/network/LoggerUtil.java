package com.norvitix.android.network;

import android.content.Context;

import com.norvitix.android.network.logging.LoggingDB;

/**
 * Writes request logs (LogItem.getRequestLog) and error notes into LoggingDB. Logging is on once
 * init has opened the database.
 */
public class LoggerUtil {
    private static LoggingDB loggingDB;

    public static void init(Context context) {
        loggingDB = new LoggingDB(context.getApplicationContext());
    }

    public static boolean isLogEnabled(ApiConstants.ApiMethod apiMethod) {
        return loggingDB != null && apiMethod != null;
    }

    public static boolean isLogEnabled(String url) {
        return loggingDB != null && url != null;
    }

    public static void log(String text) {
        if (loggingDB != null) {
            loggingDB.addLog(text);
        }
    }
}
