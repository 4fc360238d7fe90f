/*
 * Registers the app for push notifications through the shared PushManager, sends each received
 * token to the application's setting manager, and offers lookup of the current token and clearing
 * of stored notification text.
 */
package com.norvitix.android;

import android.content.Context;

import java.util.HashMap;

import unnamed.PushConfig;
import unnamed.TokenCallback;
import unnamed.PushManager;

public class AppVariantInit {
    private static final String TAG = "AppVariantInit";

    public static void InitializePushNotification(Context context) {
        // The callback captures the application context rather than the caller's context, so it
        // does not hold on to an activity.
        final Context appContext = context.getApplicationContext();
        final PushConfig options = new PushConfig();

        HashMap<String, String> params = PushManager.getInstance().register(context, "YOUR_GCM_SENDER_ID",
                R.drawable.push_notificaiton_icon, R.mipmap.app_icon, options, new TokenCallback() {

                    @Override
                    public boolean onTokenReceived(String token) {
                        NorviTixApplication.getInstance().getSettingManager().sendDeviceToken(appContext, token);
                        return true;
                    }
                });
        // The map that register returns is passed straight to saveHeaders, so registration must
        // finish before the headers are stored.
        PushManager.getInstance().saveHeaders(context, params);
    }

    public static String getPushToken(Context context) {
        return PushManager.getInstance().getToken(context);
    }

    public static void clearNotificationRecordInPreferences(Context context) {
        PushManager.getInstance().clearNotificationText(context);
    }
}
