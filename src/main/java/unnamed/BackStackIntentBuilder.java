package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

/**
 * The back stack for an activity opened from a notification (no file of the first commit holds
 * it; written from GeofenceService, its caller): the target's parent activities, then the target.
 */
public class BackStackIntentBuilder {
    private final TaskStackBuilder stackBuilder;

    private BackStackIntentBuilder(Context context) {
        stackBuilder = TaskStackBuilder.create(context);
    }

    public static BackStackIntentBuilder getInstance(Context context) {
        return new BackStackIntentBuilder(context);
    }

    public BackStackIntentBuilder addParentStack(Class<?> target) {
        stackBuilder.addParentStack(target);
        return this;
    }

    public BackStackIntentBuilder addNextIntent(Intent intent) {
        stackBuilder.addNextIntent(intent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return stackBuilder.getPendingIntent(requestCode, flags);
    }
}
