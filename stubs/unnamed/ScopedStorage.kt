// Stand-in for the album SDK's missing ScopedStorage: whether media is reached through content URIs (scoped
// storage, Android 10 and later) rather than file paths.
package unnamed

import android.os.Build

object ScopedStorage {
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
