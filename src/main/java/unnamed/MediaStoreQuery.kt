/*
 * Lists local images and videos from MediaStore's external collections as MediaData. getMediaItems
 * runs the image query and then the video query, each sorted newest-modified first, and appends
 * images before videos, so the combined list is not sorted across the two. Each cursor passes
 * through toMediaItems, which reads its rows and closes it. A query that returns null adds
 * nothing.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal
import com.talnenor.ui.gallery.album.model.MediaType

/**
 * 媒体库媒体查询
 */
class MediaStoreQuery {
    /**
     * DESC 获取本地图片和视频
     */
    fun getMediaItems(context: Context): List<MediaData> {

        val list: MutableList<MediaData> = mutableListOf()
        queryImages(context)?.also { list.addAll(it.toMediaItems(MediaType.TYPE_IMAGE)) }
        queryVideos(context)?.also { list.addAll(it.toMediaItems(MediaType.TYPE_VIDEO)) }

        return list
    }

    /**
     * Reads every remaining row into MediaData and builds each content URI from the row id under
     * the image or video collection.
     */
    private fun Cursor.toMediaItems(mediaType: MediaType): List<MediaData> {
        val mediaItems = mutableListOf<MediaData>()

        val idColumnIndex = getColumnIndex(MediaStore.MediaColumns._ID)
        val pathColumnIndex = getColumnIndex(MediaStore.MediaColumns.DATA)
        val mimeTypeIndex = getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
        val sizeIndex = getColumnIndex(MediaStore.MediaColumns.SIZE)
        val dateAddedIndex = getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
        val dateModifiedIndex = getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
        val widthColumnIndex = getColumnIndex(MediaStore.MediaColumns.WIDTH)
        val heightColumnIndex = getColumnIndex(MediaStore.MediaColumns.HEIGHT)
        // Images are queried without DURATION, so this index is -1 for them and their duration
        // becomes 0.
        val durationColumnIndex = getColumnIndex(MediaStore.Video.VideoColumns.DURATION)

        if (idColumnIndex == -1 || mimeTypeIndex == -1) {
            return emptyList()
        }

        while (moveToNext()) {
            val id = getInt(idColumnIndex)
            val path = getString(pathColumnIndex)
            val mimeType = getString(mimeTypeIndex)
            val size = getLong(sizeIndex)
            val dateAdded = getLong(dateAddedIndex)
            val dateModified = getLong(dateModifiedIndex)
            val width = getInt(widthColumnIndex)
            val height = getInt(heightColumnIndex)
            val duration = if (durationColumnIndex == -1) 0L else getLong(durationColumnIndex)

            val contentUri = when (mediaType) {
                MediaType.TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                MediaType.TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            // For example, id 42 in the image collection yields the external images URI with /42
            // appended.
            val uri = ContentUris.withAppendedId(contentUri, id.toLong())

            mediaItems.add(
                MediaData(
                    mimeType, path, uri, "$id",
                    dateAdded, dateModified,
                    size, width, height, duration, 0
                )
            )
        }
        close() // cursor use finish

        return mediaItems
    }

    private fun queryImages(context: Context): Cursor? {
        // Which type of media to query
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp")
        // Adds one MIME_TYPE=? clause per type, joined by "or". With 5 types the loop writes 4
        // clauses ending in "or" and the last is appended alone, giving 5 placeholders for the 5
        // arguments.
        val selection: String = StringBuilder().let { sb ->
            for (i in 0 until mimeTypes.size - 1) {
                sb.append(MediaStore.Images.Media.MIME_TYPE + "=? or ")
            }
            sb.append(MediaStore.Images.Media.MIME_TYPE + "=?")
            sb.toString()
        }

        // Where to query
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Which columns of data to return
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT
        )

        // Order to display
        val sort = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

        // Argument
        val signal: CancellationSignal? = null

        // With a null signal the query cannot be cancelled once started.
        return context.query(contentUri, projection, selection, mimeTypes, sort, signal)
    }

    private fun queryVideos(context: Context): Cursor? {
        // Where to query
        val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Which columns of data to return
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.Video.VideoColumns.DURATION
        )

        // Which type of media to query
        val selection: String? = null
        // A null selection and null arguments return every video in the collection, whatever its
        // MIME type.
        val mimeTypes: Array<String>? = null

        // Order to display
        val sort = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

        // Argument
        val signal: CancellationSignal? = null

        return context.query(contentUri, projection, selection, mimeTypes, sort, signal)
    }

    /**
     * Passes the arguments to ContentResolverCompat.query in the same order; mimeTypes serves as
     * the selection arguments.
     */
    private fun Context.query(
        contentUri: Uri, projection: Array<String>?, selection: String?,
        mimeTypes: Array<String>?, sort: String?, signal: CancellationSignal?
    ): Cursor? {
        val resolver = this.contentResolver
        return ContentResolverCompat.query(resolver, contentUri, projection, selection, mimeTypes, sort, signal)
    }

}
