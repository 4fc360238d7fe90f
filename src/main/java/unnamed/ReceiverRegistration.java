/*
 * Registers a receiver for the snackbar_action broadcast through LocalBroadcastManager just before
 * starting an activity, so broadcasts sent inside the app can reach it. The caller must later call
 * unregister with a context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ReceiverRegistration {
    public static final String ACTION = "snackbar_action";
    public BroadcastReceiver receiver;

    public ReceiverRegistration(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public void launchIntent(Context context, Intent intent) {
        // Registering first means the receiver is already listening when the activity is started.
        register(context);
        context.startActivity(intent);
    }

    // Keeps the receiver registered until unregister is called
    private void register(Context context) {

        // We are working locally.
        IntentFilter filter = new IntentFilter(ReceiverRegistration.ACTION);
        // Adding the same action again still leaves the filter matching only that one action.
        filter.addAction(ReceiverRegistration.ACTION);
        LocalBroadcastManager.getInstance(context)
                             .registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context)
                                 .unregisterReceiver(receiver);
        }
    }

}
