package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.norvitix.android.push.NotificationChannelEnum;

/**
 * The app's notification builder (no file of the first commit holds it; written from
 * GeofenceService, its caller): a compat builder on the reminder channel.
 */
public class NotificationHelper {
    public static class NotificationBuilder extends NotificationCompat.Builder {
        public NotificationBuilder(Context context) {
            super(context, NotificationChannelEnum.Reminder.getId());
        }
    }
}
