// Stand-in for the video editor SDK's missing com.ss.ugc.android.editor.base.utils.FileUtil: only the members
// its callers use here: the duration label of a list item (milliseconds -> "mm:ss"), a file copy, and
// whether an image file is a GIF (by its "GIF8" header).
package com.ss.ugc.android.editor.base.utils

import java.io.File
import java.util.Locale

object FileUtil {
    fun getJSHierarchy(duration: Long): String {
        val seconds = duration / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    enum class ImageType { GIF, OTHER }

    fun getImageType(file: File): ImageType {
        val header = ByteArray(4)
        val read = try {
            file.inputStream().use { it.read(header) }
        } catch (e: java.io.IOException) {
            -1
        }
        return if (read == 4 && String(header, Charsets.US_ASCII) == "GIF8") ImageType.GIF else ImageType.OTHER
    }

    /** Copies src to dst (replaced); false when it cannot be copied. */
    fun copyFile(srcPath: String, dstPath: String): Boolean = try {
        File(srcPath).copyTo(File(dstPath), overwrite = true)
        true
    } catch (e: Exception) {
        false
    }
}
