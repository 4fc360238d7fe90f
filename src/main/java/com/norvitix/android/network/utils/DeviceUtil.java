package com.norvitix.android.network.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.belritec.util.Log;

/**
 * The device facts the API layer sends: its id, the User-Agent header, and the display size.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The Android ID, or "" when it cannot be read. */
    public static String getDeviceUUID(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            Log.e("Error on get Android ID", e);
            return "";
        }
    }

    /** "OpenApp" and "7.8.0" on SDK 35 give "OpenApp/7.8.0 (Android; 35) [Pixel 8]". */
    public static String getUserAgentHeader(String apiUserAgent, String appVersion) {
        return getUserAgentHeaderWithoutModel(apiUserAgent, appVersion) + " [" + Build.MODEL + "]";
    }

    /** The User-Agent without the device model: "OpenApp/7.8.0 (Android; 35)". */
    public static String getUserAgentHeaderWithoutModel(String apiUserAgent, String appVersion) {
        return apiUserAgent + "/" + appVersion + " (Android; " + Build.VERSION.SDK_INT + ")";
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
