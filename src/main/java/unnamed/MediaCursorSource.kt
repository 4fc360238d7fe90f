/*
 * Reads a media cursor one page at a time, turning rows into items through the subclass's
 * parseItem and dropping items the filter rejects. queryPage stores the given cursor in the
 * property that the lazy column indexes and the helpers resolveDate, parentPath and buildUri read,
 * so those are only usable once queryPage has run. Observers are notified before and after each
 * page. Under scoped storage, rows carry a relative path and URIs come from the content URI plus
 * the row id; otherwise the absolute file path is used.
 */
package unnamed

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import java.io.File
import kotlin.math.max

abstract class MediaCursorSource<DATA : Any>(
    protected val mediaType: MediaType,
    private val skipEmpty: Boolean,
    private val buildUris: Boolean,
    private val keepFilter: MediaItemFilter<DATA>
) : PageQuery<DATA> {

    interface QueryObserver {
        fun onQuery(start: Boolean, mediaType: MediaType, offset: Int, limit: Int, count: Int)
    }

    /**
     * Null when scoped storage is off; buildUri only dereferences it on the scoped-storage branch.
     */
    private val contentUri = if (ScopedStorage.isEnabled()) mediaType.contentUri else null

    private var actualCursor: Cursor? = null
    protected val cursor: Cursor
        get() = actualCursor ?: throw IllegalArgumentException("should not access actualCursor before parseData is called")

    /**
     * Each index is resolved once, against the first cursor read, so later cursors must share the
     * same column layout.
     */
    protected val idColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID) }
    protected val pathColumn by lazy {

        // scoped storage only exposes the relative path
        when {
            ScopedStorage.isEnabled() -> cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)

            else -> cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        }
    }

    protected val displayNameColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME) }
    protected val widthColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH) }
    protected val heightColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT) }
    protected val sizeColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE) }
    protected val mimeTypeColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE) }
    protected val dateAddedColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED) }
    protected val dateModifiedColumn by lazy { cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED) }
    /**
     * getColumnIndex yields -1 for a missing column instead of throwing, so callers must check
     * before reading.
     */
    protected val bucketIdColumn by lazy { cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID) }
    protected val bucketDisplayNameColumn by lazy { cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME) }

    protected val observers = mutableListOf<QueryObserver>()

    fun addObserver(observer: QueryObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: QueryObserver) {
        observers.remove(observer)
    }

    /**
     * Reads rows until limit rows are counted, or all rows when limit is 0 or less, and closes the
     * cursor once it is exhausted. The returned count includes rows that parseItem turned into
     * null or the filter dropped, so with limit 10 and three dropped items the list holds 7 while
     * count is 10.
     */
    override fun queryPage(cursor: Cursor, limit: Int, offset: Int): Triple<List<DATA>, Int, Boolean> {
        actualCursor = cursor
        observers.forEach { it.onQuery(true, mediaType, offset, limit, 0) }
        var reachEnd = false
        var size = 0
        var count = 0
        val list = mutableListOf<DATA>()
        while (limit <= 0 || limit > count) {
            if (!cursor.moveToNext()) {
                cursor.close()
                break
            }
            // Under scoped storage parseItem receives an empty path.
            val path: String? = if (ScopedStorage.isEnabled()) null else cursor.getString(pathColumn)
            if (ScopedStorage.isEnabled() || !path.isNullOrEmpty()) {
                val s = cursor.getLong(sizeColumn)
                // With skipEmpty set, zero-size rows are neither parsed nor counted toward the
                // limit.
                if (!skipEmpty || s > 0L) {
                    parseItem(path ?: String(), s)?.let { item ->
                        if (!keepFilter.isFiltered(item)) list.add(item)
                    }
                    count++
                }
            }
        }
        size = list.size
        // true when the page was cut off by the limit
        reachEnd = limit > 0 && count >= limit
        observers.forEach { it.onQuery(false, mediaType, offset, limit, size) }
        return Triple(list, count, reachEnd)
    }

    protected abstract fun parseItem(path: String, size: Long): DATA?

    protected open fun resolveDate(): Long {
        // A missing date-added column falls back to the current time in seconds.
        val dateAdded = if (dateAddedColumn == -1) nowSeconds() else cursor.getLong(dateAddedColumn)// sec
        val brokenModified = if (dateModifiedColumn == -1) 0L else cursor.getLong(dateModifiedColumn)
        // A non-positive modified time falls back to date added; the later of the two is returned,
        // e.g. added 100 and modified 0 gives 100.
        val properModified = if (brokenModified > 0L) brokenModified else dateAdded
        return max(dateAdded, properModified)
    }

    private fun nowSeconds() = System.currentTimeMillis() / 1000L

    // parent folder relative to the storage root, ending with a separator
    protected open fun parentPath(path: String): String? {
        return if (ScopedStorage.isEnabled()) cursor.getString(pathColumn)
        else try {
            // With root "/storage/emulated/0/" (length 20), "/storage/emulated/0/DCIM/a.jpg" gives
            // "DCIM/"; a path with no separator after the root throws and yields null.
            path.substring(storageRootLength, path.lastIndexOf(File.separator)) + File.separator
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    private val storageRootLength by lazy {
        val path = Environment.getExternalStorageDirectory().path + File.separator
        path.length
    }

    /**
     * Returns null when URI building is disabled.
     */
    protected fun buildUri(path: String, id: Long) = when {
        buildUris -> when {
            ScopedStorage.isEnabled() -> ContentUris.withAppendedId(requireNotNull(contentUri), id)
            else -> Uri.fromFile(File(path))
        }
        else -> null
    }
}
