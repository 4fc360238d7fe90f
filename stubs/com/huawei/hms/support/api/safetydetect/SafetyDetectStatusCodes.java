// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.safetydetect;

public final class SafetyDetectStatusCodes {
    public static final int HMS_NOT_AVAILABLE = 1;

    public static String getStatusCodeString(int statusCode) {
        return statusCode == HMS_NOT_AVAILABLE ? "HMS_NOT_AVAILABLE" : "UNKNOWN(" + statusCode + ")";
    }
}
