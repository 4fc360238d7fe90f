package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Stand-in for the video editor SDK's missing MediaFileUtils (outside code, not served by any
 * registry): copies a picked media uri into a local file, and names the app's folders for it.
 */
object MediaFileUtils {
    /** False when there is no context or uri, or the uri cannot be read. */
    fun copyUriToFile(context: Context?, uri: Uri?, file: File): Boolean {
        if (context == null || uri == null) return false
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return false
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The folder [name] under the app's external files dir (its files dir when there is none), made if missing. */
    fun getDiskDir(context: Context?, name: String): File {
        val root = context?.getExternalFilesDir(null) ?: context?.filesDir ?: File(System.getProperty("java.io.tmpdir"))
        return File(root, name).apply { mkdirs() }
    }
}
