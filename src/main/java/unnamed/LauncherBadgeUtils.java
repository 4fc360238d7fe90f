package unnamed;

import android.content.Context;

/**
 * Stand-in for the launcher icon badge (a device/launcher feature with no platform API apart from
 * notifications): clearing the badge of the given icon does nothing here.
 */
public final class LauncherBadgeUtils {
    private LauncherBadgeUtils() {
    }

    public static void clear(Context context, int iconRes) {
    }
}
