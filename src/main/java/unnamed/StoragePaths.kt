package unnamed

import android.os.Environment

/**
 * The app's storage locations (written from MediaConstants' use: the camera-photo folder sits
 * under this root). Only the member callers in the build use.
 */
object StoragePaths {
    /** The shared external storage root, e.g. /storage/emulated/0. */
    @JvmStatic
    fun getRootDir(): String = Environment.getExternalStorageDirectory().absolutePath
}
