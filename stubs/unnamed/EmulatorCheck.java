// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class EmulatorCheck {
    /** Build properties that emulators (and test runtimes) carry. */
    public static EmulatorReport check(Context context, int seed, int flags) {
        List<String> indicators = new ArrayList<>();
        if (Build.FINGERPRINT == null || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.FINGERPRINT.contains("robolectric")) indicators.add("fingerprint=" + Build.FINGERPRINT);
        if (Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.equals("robolectric"))) indicators.add("hardware=" + Build.HARDWARE);
        if (Build.MODEL != null && (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")))
            indicators.add("model=" + Build.MODEL);
        if (Build.PRODUCT != null && (Build.PRODUCT.contains("sdk") || Build.PRODUCT.equals("robolectric")))
            indicators.add("product=" + Build.PRODUCT);
        return new EmulatorReport(seed, indicators, new ArrayList<>());
    }
}
