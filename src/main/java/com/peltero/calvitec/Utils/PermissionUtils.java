/*
 * Checks runtime permissions and requests the ones found missing. hasRequiredPermissions stores
 * the missing list in a static field and requestMissedPermissions consumes it, so the check must
 * run before the request. Below Android M everything is treated as granted.
 */
package com.peltero.calvitec.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static final String TAG = "PermissionUtils";
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private static String[] sMissingPermissions;

    public static boolean hasRequiredPermissions(Context context, String[] requiredPermissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        List<String> missingPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        boolean hasPermissions = missingPermissions.isEmpty();

        // The field is only written when the check fails, so a passing check leaves any earlier
        // list in place.
        if (!hasPermissions) {
            sMissingPermissions = new String[missingPermissions.size()];
            missingPermissions.toArray(sMissingPermissions);
        }

        return hasPermissions;
    }

    public static void requestMissedPermissions(Activity activity, int requestCode) {
        if (sMissingPermissions == null || sMissingPermissions.length == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(sMissingPermissions, requestCode);
            // Cleared after the request so a second call without a fresh check does not ask again.
            sMissingPermissions = null;
        }
    }
}
