/*
 * Turns the current row of a video media cursor into a VideoData item, reading columns through
 * indexes the parent MediaCursorParser provides. readMedia returns null for transport-stream paths
 * and for rows without a positive duration, so callers skip those rows.
 */
package unnamed

import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import java.util.Locale

class VideoMediaImporter(
    isEnableSystemHeif: Boolean,
    enableLoadFromCool: Boolean,
    systemAlbumIntentFilter: MediaFilter<MediaItem>
) : MediaCursorParser(MediaType.VIDEO, isEnableSystemHeif, enableLoadFromCool, systemAlbumIntentFilter) {

    /**
     * Looked up on first use and then reused for every later row.
     */
    private val durationColumnIndex by lazy { cursor.getColumnIndex(MediaStore.Video.Media.DURATION) }

    override fun readMedia(
        filePath: String,
        modifyDate: Long
    ): MediaItem? {
        // Lowercasing lets the extension check match ".TS" as well as ".ts".
        val lowerCasePath = filePath.lowercase(Locale.getDefault())
        // transport stream files are skipped
        if (lowerCasePath.endsWith(".ts")) {
            return null
        }
        val duration = cursor.getLong(durationColumnIndex)
        // A duration of 0 or less drops the row.
        if (duration <= 0) {
            return null
        }
        val date = cursor.getLong(dateIndex)
        val width = cursor.getInt(widthIndex)
        val height = cursor.getInt(heightIndex)
        val album = cursor.getString(bucketNameIndex)
        val mimeType = cursor.getString(mimeTypeIndex)
        val displayName = cursor.getString(displayNameIndex)
        val title = cursor.getString(titleIndex)
        return VideoData(
            MediaType.VIDEO,
            itemId,
            date,
            filePath,
            width,
            height,
            modifyDate,
            duration,
            title,
            displayName,
            album,
            mimeType,
            getFileName(filePath),
            uri = getUri(filePath, date)
        )
    }
}
