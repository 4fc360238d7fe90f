// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

public final class SafetyDetect {
    public static SafetyDetectClient getClient(Context context) {
        return new SafetyDetectClient();
    }
}
