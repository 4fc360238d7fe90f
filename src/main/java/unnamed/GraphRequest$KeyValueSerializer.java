package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Watches the activity a restaurant page (Sr2Fragment) prefetches the location for: it registers
 * itself with the application when built, and once that activity is destroyed it stops the location
 * updates, which a one-shot request (requestLocationOnce) otherwise keeps running until a result comes.
 */
public final class GraphRequest$KeyValueSerializer extends ActivityWatcher {
    private final Context appContext;

    public GraphRequest$KeyValueSerializer(Activity activity, byte unused) {
        super(activity);
        this.appContext = activity.getApplicationContext();
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void onTargetDestroyed() {
        GoogleGpsManager.getInstance(appContext).stopLocationUpdates();
    }
}
