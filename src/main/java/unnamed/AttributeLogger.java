package unnamed;

import android.util.Log;

/** Log of the 3-D Secure SDK's device-data gathering, tagged with the class that logs. */
class AttributeLogger {
    private final String tag;

    AttributeLogger(Class<?> owner) {
        tag = owner.getSimpleName();
    }

    void debug(String message) {
        Log.d(tag, message);
    }

    void info(String message) {
        Log.i(tag, message);
    }

    void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
