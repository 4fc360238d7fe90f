package unnamed;

import android.util.Log;

/**
 * Stand-in for the video editor SDK's missing ExceptionReporter (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow): an exception that is caught and reported
 * rather than thrown goes to the log.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable e) {
        Log.e("ExceptionReporter", "reported", e);
    }
}
