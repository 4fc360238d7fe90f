// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not in the build): a
// push message as its data map; a test builds one and hands it to the messaging service.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The data as the extras of an intent, as Firebase delivers a message to an app. */
    public Intent toIntent() {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
