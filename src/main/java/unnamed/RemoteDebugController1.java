/*
 * Sizes a memory cache from the process's memory class and measures bitmap byte counts through
 * small static helpers.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public class RemoteDebugController1 {
    static class ActivityManagerHelper {
         static int getLargeMemoryClass(ActivityManager am) {
            return am.getLargeMemoryClass();
        }

        private ActivityManagerHelper() {
        }
    }

    static class BitmapHelper {
         static int getByteCount(Bitmap b) {
            return b.getByteCount();
        }

        private BitmapHelper() {
        }
    }

    /**
     * Unchecked cast: the caller's target type picks T, so asking for the wrong service fails with
     * ClassCastException at the assignment.
     */
    static <T> T getSystemService(Context context, String serviceClass) {
        return (T) context.getSystemService(serviceClass);
    }

    // One eighth of the app's memory class (in bytes); uses the large class when the app requests a large heap.
    static int getCacheSizeBytes(Context context) {
        ActivityManager am = (ActivityManager) getSystemService(context, Context.ACTIVITY_SERVICE);
        // 1048576 is the platform's ApplicationInfo.FLAG_LARGE_HEAP bit.
        boolean largeHeap = (context.getApplicationInfo().flags & 1048576) != 0;
        int memoryClassBytes = am.getMemoryClass();
        if (largeHeap) {
            memoryClassBytes = ActivityManagerHelper.getLargeMemoryClass(am);
        }
        // The memory class is in megabytes. For example, 192 gives 192 * 1048576 = 201326592
        // bytes, and dividing by 8 gives 25165824. The int product stays in range only for classes
        // below 2048.
        return (memoryClassBytes * 1048576) / 8;
    }

    static int getBitmapByteCountChecked(Bitmap bitmap) {
        int bytes = BitmapHelper.getByteCount(bitmap);
        // Rejects a negative count with an exception naming the bitmap, so callers never get a
        // negative size.
        if (bytes < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return bytes;
    }
}
