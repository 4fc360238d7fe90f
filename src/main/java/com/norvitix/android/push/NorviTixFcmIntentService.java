/*
 * Shows each incoming FCM message as a notification that opens PushActivity, and registers each
 * new FCM token with the push helper. A message's "alert" extra becomes the notification text.
 * PushManager is initialized with the sender id and icons on every message, right before the
 * notification is shown.
 */
package com.norvitix.android.push;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvitix.android.mobile.gms.R;
import com.belritec.util.Log;

import unnamed.FcmPushHelper;
import unnamed.PushManager;

/**
 * Receives FCM messages and new tokens and passes both to PushManager.getInstance().
 */
public class NorviTixFcmIntentService extends FirebaseMessagingService {

    /**
     * Shared by all messages and incremented after each use, so notifications get ids 1000, 1001,
     * 1002 and so on and do not replace each other until the process restarts.
     */
    private static int notificationId = 1000;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = remoteMessage.toIntent();
        // Tapping the notification starts PushActivity, with the message data as the intent
        // extras.
        intent.setClassName(getApplicationContext(), "com.norvitix.android.push.PushActivity");

        String pushMsg = intent.getStringExtra("alert");
        String projectNumber = getString(R.string.sender_id);
        // A message without an "alert" extra still produces a notification, with empty text.
        if (pushMsg == null) {
            pushMsg = "";
        }

        PushManager.getInstance()
                .initialize(this,
                        projectNumber, R.drawable.ic_stat_notify_s, R.mipmap.app_icon,
                        null);
        PushManager.getInstance()
                .showPushNotification(pushMsg, intent, notificationId++);
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // The cast below throws ClassCastException unless getInstance() returns a
        // FcmPushHelper.
        Log.i("FCM new token received");
        ((FcmPushHelper) PushManager
                .getInstance()).registerToken(this, newToken);
    }

}
