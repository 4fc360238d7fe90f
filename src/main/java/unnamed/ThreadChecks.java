/*
 * Throws IllegalStateException unless the calling thread's Looper is the main Looper.
 */
package unnamed;

import android.os.Looper;

public class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
