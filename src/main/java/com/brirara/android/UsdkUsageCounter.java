package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-use metering of the SDK's features: each use is counted on the device under the feature and
 * the issuer/ACS it was used for, with the transaction it was used in.
 */
public class UsdkUsageCounter {
    private static final String PREFS = "usdk_usage";

    public void countDeviceCookieUsage(Context context, String transactionId, String issuerId, String acsReferenceNumber) {
        count(context, "DEVICE_COOKIE", transactionId, issuerId + "|" + acsReferenceNumber);
    }

    public void countBehavioralMetricsUsage(Context context, String transactionId, String issuerId,
                                            String acsReferenceNumber, String fieldName) {
        count(context, "BEHAVIORAL_METRICS", transactionId, issuerId + "|" + acsReferenceNumber + "|" + fieldName);
    }

    private void count(Context context, String feature, String transactionId, String subject) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = feature + "|" + subject;
        prefs.edit()
                .putInt(key, prefs.getInt(key, 0) + 1)
                .putString(key + "|last", transactionId)
                .apply();
    }
}
