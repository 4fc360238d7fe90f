package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.belritec.util.Log;

/**
 * The last step of the application's start: it logs how long the start took since
 * EarlyInitializer.start.
 */
public final class PostStartupInitializer {
    private PostStartupInitializer() {
    }

    public static void run(Context context) {
        long startedAt = EarlyInitializer.INSTANCE.getStartedAt();
        if (startedAt >= 0L) {
            Log.d("Startup", context.getPackageName() + " started in "
                    + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        }
    }
}
