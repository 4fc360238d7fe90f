// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
// DexGuard compares the APK with digests it embeds at build time; there are none here, so the APK
// can't be verified and is reported as tampered.
package unnamed;

import android.content.Context;

public final class ApkCheck {
    public static ApkReport check(Context context, int seed) {
        return new ApkReport(seed, true, "no reference APK digest");
    }
}
