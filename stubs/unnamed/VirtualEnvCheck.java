// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import android.content.Context;

public final class VirtualEnvCheck {
    /** The app runs inside another app's container when its data directory isn't its own. */
    public static VirtualEnvReport check(Context context, int seed) {
        String dataDir = context.getApplicationInfo().dataDir;
        String pkg = context.getPackageName();
        boolean own = dataDir == null || dataDir.endsWith("/" + pkg);
        return own ? new VirtualEnvReport(seed, null, null) : new VirtualEnvReport(seed, "container", dataDir);
    }
}
