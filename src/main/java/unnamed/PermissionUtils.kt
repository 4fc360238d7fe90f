/*
 * Reports whether a non-empty set of permissions is granted in full.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

object PermissionUtils {
    // An empty permission array counts as not granted.
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean = permissions.isNotEmpty() && permissions.all {
        // A permission counts only if both the platform check and PermissionChecker, which also
        // considers app-op state, report it granted.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(context, it) == PermissionChecker.PERMISSION_GRANTED
    }
}
