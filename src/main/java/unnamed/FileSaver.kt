package unnamed

import android.content.Context
import java.io.File

/**
 * Writes downloaded bytes to a file of the app's cache directory (the job CV preview's PDF).
 */
object FileSaver {
    /**
     * Replaces any earlier file of that name and returns its absolute path.
     */
    @JvmStatic
    fun save(context: Context, fileName: String, data: ByteArray): String? {
        val file = File(context.cacheDir, fileName)
        file.writeBytes(data)
        return file.absolutePath
    }
}
