/*
 * Computes pixel counts for image and video files, and normalizes media sizes for rotation. Images
 * are measured by decoding bounds only, and videos by their metadata width and height. Empty
 * paths, missing metadata or failed reads give 0.
 */
package unnamed

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import java.io.File
import java.io.IOException

fun imagePixelCount(imageFile: String?): Int {
    if (TextUtils.isEmpty(imageFile)) {
        return 0
    }
    if (!File(imageFile).exists()) {
        return 0
    }
    // Only the bounds are decoded, not the pixels
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imageFile, options)
    return options.outWidth * options.outHeight
}

@Throws(IOException::class)
fun videoPixelCount(videoFile: String?): Int {
    if (TextUtils.isEmpty(videoFile)) {
        return 0
    }
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
        mediaMetadataRetriever.setDataSource(videoFile)
        val width = mediaMetadataRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        ) ?: return 0
        val height = mediaMetadataRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        ) ?: return 0
        // For example, width "1920" and height "1080" give 2073600. Non-numeric text throws, is
        // caught below, and ends in 0.
        return Integer.parseInt(width) * Integer.parseInt(height)
    } catch (e: Exception) {
        // Unreadable source or malformed metadata counts as no pixels
    } finally {
        mediaMetadataRetriever.release()
    }
    return 0
}

fun normalizeForRotation(size: MediaInfo): MediaInfo {
    // A 90 or 270 rotation swaps the sides, so 1080x1920 at 90 becomes 1920x1080 at 0. Any other
    // rotation keeps the sides and resets rotation to 0.
    return if (size.rotation == 90 || size.rotation == 270) {
        size.copy(
            width = size.height,
            height = size.width,
            rotation = 0
        )
    } else {
        size.copy(
            width = size.width,
            height = size.height,
            rotation = 0
        )
    }
}
