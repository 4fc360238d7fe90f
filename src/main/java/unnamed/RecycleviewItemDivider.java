/*
 * Static wrappers around Android's Log that prepend a fixed prefix to the tag before logging at
 * info, warn, error or verbose level. Debug calls are accepted but produce no output.
 */
package unnamed;

import android.util.Log;

public class RecycleviewItemDivider {
    private static final String LOG_PREFIX = "SecurityComp10200300: ";

    public static void info(String tag, String message) {
        Log.i(withPrefix(tag), message);
    }

    public static void warn(String tag, String message) {
        Log.w(withPrefix(tag), message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(withPrefix(tag), message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(withPrefix(tag), message);
    }

    public static void verbose(String tag, String message) {
        Log.v(withPrefix(tag), message);
    }

    private static String withPrefix(String tag) {
        // Plain concatenation, so a null tag becomes the prefix followed by the text null.
        return LOG_PREFIX + tag;
    }

    // Debug output is disabled.
    public static void debug(String tag, String message) {
    }
}
