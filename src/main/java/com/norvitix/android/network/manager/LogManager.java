/*
 * Sends debug and error messages to com.belritec.util.Log. The one-argument forms call the tag
 * forms with a null tag. The exception form writes the exception message, when it has one, and
 * then each stack frame as a separate error line.
 */
package com.norvitix.android.network.manager;

import android.content.Context;

import com.belritec.util.Log;

/**
 * Thin wrapper over com.belritec.util.Log. The tag is checked, but both branches log the same way,
 * so the tag never appears in the output.
 */
public class LogManager {

    private static final String DEFAULT_TAG = "NorviTixLog";
    
    public static void Initialize(Context context) {
    }

    /**
     * Passes a null tag, which takes the first branch of debug(String, String).
     */
    public static void debug(String message) {
        LogManager.debug(null, message);
    }

    public static void debug(String tag, String message) {
        if (tag == null || tag.equals("")) {
            com.belritec.util.Log.d(message);
        } else {
            com.belritec.util.Log.d(message);
        }
    }

    public static void error(String message) {
        LogManager.error(null, message);
    }

    public static void error(String tag, String message) {
        if (tag == null || tag.equals("")) {
            com.belritec.util.Log.e(message);
        } else {
            com.belritec.util.Log.e(message);
        }
    }

    /**
     * Each stack frame is logged with its own call, so a deep trace produces one error line per
     * frame. A null message is skipped, but the frames are still written.
     */
    public static void error(String tag, Exception exception) {
        if (tag == null || tag.equals("")) {
            if(exception.getMessage()!=null) {
                com.belritec.util.Log.e(exception.getMessage());
            }
            StackTraceElement[] stackTraceElements = exception.getStackTrace();
            for(StackTraceElement stackTraceElement : stackTraceElements) {
                com.belritec.util.Log.e(stackTraceElement.toString());
            }
        } else {
            if(exception.getMessage()!=null) {
                com.belritec.util.Log.e(exception.getMessage());
            }
            StackTraceElement[] stackTraceElements = exception.getStackTrace();
            for(StackTraceElement stackTraceElement : stackTraceElements) {
                com.belritec.util.Log.e(stackTraceElement.toString());
            }
        }
    }
}
