/*
 * Wraps Android logging so every error and debug message is tagged with the simple name of the
 * class given at construction.
 */
package unnamed;

import android.util.Log;

final class RequestPermission {
    private String tag;
    void error(String message, Throwable exception) {
        Log.e(tag, message, exception);
    }

    void debug(String message) {
        Log.d(tag, message);
    }
    RequestPermission(Class clazz) {
        tag = clazz.getSimpleName();
    }
}
