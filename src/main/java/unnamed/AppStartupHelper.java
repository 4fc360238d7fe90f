package unnamed;

import android.content.Context;

import com.belritec.util.Log;
import com.norvitix.android.network.oauth.TokenRefreshWorker;

/**
 * The start-up work the asset service starts once the regions are known: it runs once per process,
 * notes the time the app's assets were brought up to date and schedules the session's hourly token
 * refresh (TokenRefreshWorker).
 */
public final class AppStartupHelper {
    private static AppStartupHelper instance;

    private final Context context;
    private long startedAt;

    private AppStartupHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppStartupHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppStartupHelper(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis();
            Log.d("AppStartup", context.getPackageName() + " assets start at " + startedAt);
            TokenRefreshWorker.setupWorkManager(context);
        }
    }
}
