package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

/**
 * Exports a recorded video out of the editor's working folder before it is uploaded: copies it
 * into the app's movies folder (overwriting a file of the same name), lets the media scanner know,
 * and returns the copy's path. Null for a null path; the source path when the copy fails.
 * (Written from VideoPreviewFragment's use; unnamed/ExportHelper.resolvePath is the same step.)
 */
object PathResolver {

    fun resolveLocalPath(context: Context, path: String?): String? {
        val src = File(path ?: return null)
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        val target = File(dir, src.name)
        return try {
            src.copyTo(target, true)
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
            target.absolutePath
        } catch (e: Exception) {
            path
        }
    }
}
