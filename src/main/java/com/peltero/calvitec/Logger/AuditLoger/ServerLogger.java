/*
 * Sends diagnostic events to the server path /sdk/api/log. Each of d, p and e queues a task on the
 * shared server-logger executor that builds a JSON record with event level 0, 1 or 2 and then
 * posts it. The caller therefore never waits for JSON building or the network. Identity values set
 * through the four static setters are read when a task builds its record, not when it is queued,
 * and default to the string "null".
 */
package com.peltero.calvitec.Logger.AuditLoger;

import android.os.Build;
import android.util.Log;

import com.calvitec.Logger.LogOpts;
import com.peltero.calvitec.Net.sdkOkHttps;
import com.peltero.calvitec.Utils.ContextUtils;
import com.peltero.calvitec.Utils.CoreThreadPoolUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerLogger {
    private static final String TAG = "ServerLogger";
    private static final String sLogUrl = "/sdk/api/log";
    private static String sSdkVersion = "null";
    private static String sSdkId = "null";
    private static String sLicenseId = "null";
    private static String sCustomerId = "null";

    public static void setsSdkVersion(String sSdkVersion) {
        ServerLogger.sSdkVersion = sSdkVersion;
    }

    public static void setsSdkId(String sSdkId) {
        ServerLogger.sSdkId = sSdkId;
    }

    public static void setsLicenseId(String sLicenseId) {
        ServerLogger.sLicenseId = sLicenseId;
    }

    public static void setsCustomerId(String sCustomerId) {
        ServerLogger.sCustomerId = sCustomerId;
    }

    public static void d(String message, String result, String from) {
        CoreThreadPoolUtils.SERVER_LOGGER_SINGLE_THREAD_EXECUTOR.submit(() -> {
            // generateJsonLog takes from before result, the reverse of this method's parameter
            // order.
            String json = generateJsonLog(0, message, from, result);
            requestPostLog(json);
        });
    }

    public static void p(String message, String result, String from) {
        CoreThreadPoolUtils.SERVER_LOGGER_SINGLE_THREAD_EXECUTOR.submit(() -> {
            String json = generateJsonLog(1, message, from, result);
            requestPostLog(json);
        });
    }

    public static void e(String message, String result, String from) {
        CoreThreadPoolUtils.SERVER_LOGGER_SINGLE_THREAD_EXECUTOR.submit(() -> {
            String json = generateJsonLog(2, message, from, result);
            requestPostLog(json);
        });
    }

    private static void requestPostLog(String json) {
        // The push flag is checked inside the task, after the JSON was built and written to
        // Logcat, so events are still logged locally when pushing is off.
        if (!LogOpts.INSTANCE.getENABLE_FILE_AUTO_PUSH()) {
            return;
        }

        sdkOkHttps.getInstance().requestPostData(sLogUrl, json);
    }

    private static String generateJsonLog(int eventLevel, String stringMessage, String from, String result) {
        JSONObject jsonRoot = new JSONObject();

        try {
            // Without an application context, the package name and Android ID are sent as the
            // string "null" instead of being left out.
            if (null != ContextUtils.getApplicationContext()) {
                jsonRoot.put("apkPakgeName", ContextUtils.getApplicationContext().getPackageName());
                jsonRoot.put("androidId", ContextUtils.getAndroidID());
            } else {
                jsonRoot.put("apkPakgeName", "null");
                jsonRoot.put("androidId", "null");
            }

            jsonRoot.put("model", Build.MODEL);
            jsonRoot.put("manufacture", Build.MANUFACTURER);
            jsonRoot.put("release", Build.VERSION.RELEASE);
            jsonRoot.put("androidSdkLevel", String.valueOf(Build.VERSION.SDK_INT));
            jsonRoot.put("sdkVersion", sSdkVersion == null ? "null" : sSdkVersion);
            jsonRoot.put("eventLevel", eventLevel);

            JSONObject eventObj = new JSONObject();
            eventObj.put("sdkId", sSdkId == null ? "null" : sSdkId);
            eventObj.put("licenseId", sLicenseId == null ? "null" : sLicenseId);
            eventObj.put("customerId", sCustomerId == null ? "null" : sCustomerId);
            eventObj.put("message", stringMessage);
            eventObj.put("from", from == null ? "null" : from);
            eventObj.put("result", result == null ? "null" : result);
            // The event object is embedded in its string form, so the receiver gets an escaped
            // JSON string in this field rather than a nested object.
            jsonRoot.put("event", eventObj.toString());
            jsonRoot.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            // On failure the record keeps whatever fields were added before the exception, and it
            // is still returned and posted.
            Log.d(TAG, "generateJsonLog() JSONException");
        }

        try {
            Log.d(TAG, jsonRoot.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonRoot.toString();
    }
}
