/*
 * Forwards log calls to android.util.Log with the same fixed prefix added to every tag, so these
 * entries can be filtered as a group. The verbose, info, warning and error methods pass messages
 * through, while d discards them.
 */
package unnamed;

import android.util.Log;

public class SecurityLogger {
    private static final String TAG_PREFIX = "SecurityComp10105306: ";

    /**
     * Builds the tag that Log receives, for example the prefix followed by "Net" for tag "Net".
     */
    private static String prefixed(String tag) {
        return "SecurityComp10105306: " + tag;
    }

    public static void v(String tag, String msg) {
        Log.v(prefixed(tag), msg);
    }

    public static void d(String tag, String msg) {
        // Debug logging is disabled
    }

    public static void i(String tag, String msg) {
        Log.i(prefixed(tag), msg);
    }

    public static void w(String tag, String msg) {
        Log.w(prefixed(tag), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(prefixed(tag), msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(prefixed(tag), msg, tr);
    }
}
