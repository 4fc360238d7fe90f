/*
 * Writes a drawable's bitmap to the given path as PNG, replacing any existing file there. Every
 * Throwable is caught, so the caller gets no signal that saving failed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.File
import java.io.FileOutputStream

fun saveBitmapToFile(bitmapDrawable: BitmapDrawable, path: String) {
    val file = File(path)
    try {
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        FileOutputStream(file).use { outputStream ->
            val bitmap = bitmapDrawable.bitmap
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
    } catch (e: Throwable) {
        // Saving is best-effort; any failure is ignored.
    }
}
