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

    /** Counts an initialization of the SDK (with the locale it was started in). */
    public void count(Context context, String locale) {
        count(context, "INITIALIZATION", null, String.valueOf(locale));
    }

    /** Counts a transaction started from the authentication screen. */
    public void countUsage(Context context, String directoryServerId, String sdkAppId) {
        count(context, "AUTHENTICATION", null, directoryServerId + "|" + sdkAppId);
    }

    public void countTransactionUsage(Context context, String directoryServerId, String messageVersion, String transactionId) {
        count(context, "TRANSACTION", transactionId, directoryServerId + "|" + messageVersion);
    }

    public void countAuthRequestUsage(Context context, String transactionId) {
        count(context, "AUTH_REQUEST", transactionId, "");
    }

    public void countChallengeUsage(Context context, String transactionId, String acsReferenceNumber, String acsTransactionId,
                                    String threeDsServerTransactionId, String acsUrl) {
        count(context, "CHALLENGE", transactionId, acsReferenceNumber + "|" + acsUrl + "|" + acsTransactionId + "|" + threeDsServerTransactionId);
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
