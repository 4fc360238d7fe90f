/*
 * Helpers that derive display text, paths, kind checks and counts for media items and collections.
 * The path-related ones branch on ScopedStorageCheck: when it is enabled they use the scoped path
 * or the uri, and otherwise the plain file path. Durations are turned from milliseconds into
 * rounded seconds, then shown as mm:ss, or hh:mm:ss when there is at least one hour.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.MimeType
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

val MediaItem.directoryPath: String
    get() {
        if (ScopedStorageCheck.isEnabled()) {
            return scopedPath?.run {
                // A trailing separator is dropped, so a/b/ becomes a/b; a null scoped path gives
                // Unknown.
                if (endsWith(File.separator)) dropLast(1) else this
            } ?: "Unknown"
        } else {
            return File(path).parentFile?.path ?: "Unknown"
        }
    }

val MediaItem.fileLabel: String
    get() {
        // With no file name, it falls back to the last segment of the directory path.
        return fileName ?: directoryPath.split(File.separator).lastOrNull() ?: "Unknown"
    }

val MediaItem.displayName: String
    get() = this.displayName ?: fileLabel

/**
 * 获取文件具体的路径
 */
fun MediaItem.mediaPath(): String {
    if (ScopedStorageCheck.isEnabled()) {
        return uri.toString()
    }
    return path
}

fun MediaType.toCategoryType(): LocalMediaCategory.Type {
    return when (this) {
        MediaType.IMAGE -> LocalMediaCategory.Type.IMAGE
        MediaType.VIDEO -> LocalMediaCategory.Type.VIDEO
    }
}

val MediaItem.isVideoMedia
    get() = mediaType == MediaType.VIDEO

val MediaItem.isImageMedia
    get() = mediaType == MediaType.IMAGE

val MediaType.isVideoMediaType
    get() = this == MediaType.VIDEO

val MediaItem.isGif
    get() = mimeType == MimeType.GIF.mimeType

val MediaItem.formattedDuration: String
    get() {
        // Example: 3725400 ms becomes 3725.4, which rounds to 3725 s and is shown as 01:02:05.
        return (duration * 1f / 1000).roundToInt().formatTime()
    }

private fun Int.formatTime(): String {
    val seconds = this % 60
    val minutes = this / 60 % 60
    val hours = this / 60 / 60
    return if (hours == 0) {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}

fun MediaCollection.getMediaList(type: LocalMediaCategory.Type): List<MediaItem> {
    return when (type) {
        LocalMediaCategory.Type.ALL -> allItems
        LocalMediaCategory.Type.VIDEO -> videoItems
        LocalMediaCategory.Type.IMAGE -> imageItems
    }.toList()
}

fun MediaCollection.getMediaCount(): Int {
    // Takes the size of the first non-empty list, in the order all, video, image; if all three are
    // empty it gives 0.
    if (allItems.isNotEmpty()) {
        return allItems.size
    } else if (videoItems.isNotEmpty()) {
        return videoItems.size
    } else if (imageItems.isNotEmpty()) {
        return imageItems.size
    }
    return 0
}
