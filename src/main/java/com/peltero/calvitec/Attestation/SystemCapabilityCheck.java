package com.peltero.calvitec.Attestation;

import android.content.Context;
import android.content.pm.PackageManager;

/** What the device platform offers: HarmonyOS or Android, and whether Google Play services is installed. */
public final class SystemCapabilityCheck {
    private SystemCapabilityCheck() {
    }

    /** "HARMONY" on Huawei HarmonyOS (com.huawei.system.BuildEx reports the brand "harmony"), otherwise "ANDROID". */
    public static String getSystemOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            if ("harmony".equalsIgnoreCase(String.valueOf(brand))) {
                return "HARMONY";
            }
        } catch (Throwable ignored) {
            // not a Huawei system
        }
        return "ANDROID";
    }

    public static boolean isGmsSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
