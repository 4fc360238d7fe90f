/*
 * Reports a device as rooted when the build tags contain test-keys or any path in a fixed su list
 * exists. The first match returns true, and the method returns false only after every check fails.
 */
package unnamed;

import android.os.Build;

import java.io.File;

/** The Amex kernel's rooted-device check: test-signed builds, or an su binary on the usual paths. */
public final class DeviceChecker {
    private DeviceChecker() {
    }

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
            "/su/bin/su"};

    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // File.exists gives false for a path it cannot find or cannot check, so such a path counts
        // as absent.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
