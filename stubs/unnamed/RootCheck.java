// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class RootCheck {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk", "/data/adb/magisk"};

    /** An su binary or root manager on the device, or a build signed with test keys. */
    public static RootReport check(Context context, int seed, int flags) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return new RootReport(seed, true, path);
        }
        boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
        return new RootReport(seed, testKeys, testKeys ? "test-keys" : null);
    }
}
