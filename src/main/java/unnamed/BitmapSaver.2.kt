/*
 * Writes a bitmap to the given path as a JPEG, deleting any existing file first, and returns
 * whether the file exists afterwards; an exception during compression returns false.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {
    fun saveJpeg(bitmap: Bitmap, path: String, quality: Int = 90): Boolean {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(path)
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            fos.close()
        } catch (_: Exception) {
            return false
        } finally {
            fos.close()
        }
        return File(path).exists()
    }
}
