package unnamed;

import android.os.Build;

/** Whether the SDK runs on an emulator (warning SW03), from the build's fingerprint and names. */
final class EmulatorDetector {
    static final boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
            || Build.PRODUCT.contains("sdk");

    private EmulatorDetector() {
    }
}
