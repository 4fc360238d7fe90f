/*
 * Timber tree for release builds that forwards WARN, ERROR and ASSERT messages to the Android log
 * and drops lower priorities. Long messages are split into pieces that fit each log call.
 */
package com.peltero.calvitec.Utils;

import android.util.Log;

import timber.log.Timber;

public class ReleaseLogTree extends Timber.Tree {

    /**
     * Maximum number of characters written per log call; longer messages are split.
     */
    private static final int MAX_LOG_LENGTH = 4000;


    @Override
    protected void log(int priority, String tag, String message, Throwable thrwbl) {
        if (isLoggable(tag, priority)) {

            if (message.length() < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }

            // Splits at newlines first, then cuts any longer line into pieces of at most 4000
            // characters, so a 9000-character line becomes 4000, 4000 and 1000. The loop's i++
            // steps over the newline itself, so it is never printed.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newLine = message.indexOf('\n', i);
                newLine = newLine != -1 ? newLine : length;
                do {
                    int end = Math.min(newLine, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    i = end;
                } while(i < newLine);
            }
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority){
        // Only VERBOSE, DEBUG and INFO are rejected, so every higher priority passes.
        if(priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
            return true;
        }
        return false;
    }
}
