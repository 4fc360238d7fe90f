package unnamed

import android.util.Log
import java.io.File
import java.util.Locale
import java.util.NoSuchElementException

object FontUtils {

    /**
     * Resolves [fontPath] to an absolute path. For a directory, the first font file
     * (ttf, otf or ttc) directly inside it is returned, or null if there is none.
     */
    fun getAbsoluteFontPath(fontPath: String?): String? {
        // walk() yields the directory itself first, and maxDepth(1) keeps only direct children.
        // When nothing matches, first() throws, which is caught and leads to null.
        if (fontPath.isNullOrEmpty()) return null

        val file = File(fontPath)
        if (file.isDirectory) {
            try {
                return file.walk().maxDepth(1)
                    .first { it.extension.lowercase(Locale.getDefault()) in listOf("ttf", "otf", "ttc") }.absolutePath
            } catch (e: NoSuchElementException) {
                Log.d("getAbsoluteFontPath", "NoSuchElementException: ${e.message}")
            }
        } else {
            // A non-directory path is returned without checking that it exists or is a font.
            return file.absolutePath
        }

        return null
    }

}
