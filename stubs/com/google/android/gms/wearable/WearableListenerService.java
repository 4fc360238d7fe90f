// Stand-in for the Wear OS data layer's listener service (play-services-wearable). No watch is paired
// here: the system never delivers a message, so a message reaches the service only through a direct
// call of onMessageReceived.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
