/*
 * Tells whether the caller is running on Android's main-thread Looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
