package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * The companion jobs app (com.norvitix.snap) that "openjobs" links are handed to.
 */
object SnapAppHelper {
    private const val PACKAGE_NAME = "com.norvitix.snap"

    /**
     * True when the app is installed and not disabled.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        return try {
            context.packageManager.getApplicationInfo(PACKAGE_NAME, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
