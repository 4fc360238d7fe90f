// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package pelvarix;

import android.util.Log;

/** The ad SDK's logger: writes to the Android log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
