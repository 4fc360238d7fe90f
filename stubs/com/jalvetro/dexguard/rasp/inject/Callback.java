// Stand-in for the DexGuard-generated RASP callback dispatcher (made by DexGuard at build time, not
// served). This app registers no client callbacks; the default reaction to a detected threat is
// DexGuard's: the app is stopped (CrashingMethods).
package com.jalvetro.dexguard.rasp.inject;

import com.jalvetro.dexguard.rasp.callback.DetectionReport;

public final class Callback {
    private Callback() {
    }

    /** The client callback configured for this check: none in this app. */
    public static void callback(int callbackId, DetectionReport report) {
    }

    /** The default reaction to a detected threat: stop the app. */
    public static void defaultCallback(int callbackId, DetectionReport report) {
        CrashingMethods.throwCustomException(callbackId);
    }
}
