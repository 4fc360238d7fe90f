// Stand-in for Huawei HMS SafetyDetect (not served): a device without HMS Core; integrity checks fail.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
