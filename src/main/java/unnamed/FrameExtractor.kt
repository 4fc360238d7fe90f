/*
 * Grabs one video frame with MediaMetadataRetriever and optionally writes it out as a PNG file,
 * reporting success as a Boolean.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * atTime is scaled by 1000 before the call, so a value of 1 asks for the frame nearest 1000 µs.
 * OPTION_CLOSEST picks the nearest frame, not only sync frames.
 */
fun extractFrame(filePath: String, atTime: Long): Bitmap? {
    val media = android.media.MediaMetadataRetriever()
    try {
        media.setDataSource(filePath)
        // Gets the frame at the "TIME" microsecond
        return media.getFrameAtTime(atTime * 1000, android.media.MediaMetadataRetriever.OPTION_CLOSEST)
    } finally {
        // Runs even when setDataSource throws, so the retriever is always released before any
        // exception leaves.
        media.release()
    }
}

/**
 * Returns null when no frame could be extracted, otherwise the result of saveBitmapAsPng.
 */
fun extractFrameToPng(videoPath: String, outputPath: String): Boolean? {
    return extractFrame(videoPath, 1)?.let {
        saveBitmapAsPng(it, outputPath)
    }
}
/**
 * Any existing file is deleted and recreated first. Exceptions from createNewFile are not caught
 * and reach the caller.
 */
fun saveBitmapAsPng(bitmap: Bitmap, path: String): Boolean {
    val savePath = File(path)

    if (savePath.exists()) {
        savePath.delete()
    }
    savePath.createNewFile()

    var fos: FileOutputStream? = null
    var success = false
    try {
        fos = FileOutputStream(savePath)
        val compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        // Set only if compress reported success and flush returned without throwing.
        success = compressed
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        if (fos != null)
            try {
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
    }
    // Still false if compress, flush or opening the stream threw, because those are caught above.
    return success
}
