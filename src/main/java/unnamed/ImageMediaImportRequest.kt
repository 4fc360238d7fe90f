/*
 * Builds the import result for one image from the current row of cursor. createResult hands off to
 * buildResult, which reads the row's timestamp, size, name, path, mime and extra columns through
 * the inherited column keys and packs them with the given source and size into a
 * MediaImportParams.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType

class ImageMediaImportRequest(
    selectable: Boolean, multiSelect: Boolean, callback: MediaLoadCallback<MediaImportResult>
) : MediaImportRequest(
    MediaType.IMAGE,
    selectable = selectable,
    multiSelect = multiSelect,
    callback = callback
) {


    /**
     * Adds nothing of its own: the result comes from the protected buildResult.
     */
    override fun createResult(source: String, size: Long): MediaImportResult {
        return buildResult(source, size)
    }

    /**
     * Every read uses the cursor's current position, so this must run while the cursor sits on the
     * row that source came from.
     */
    protected fun buildResult(source: String, size: Long): MediaImportResult {
        val timestamp = cursor.getLong(timestampKey)
        val width = cursor.getInt(widthKey)
        val height = cursor.getInt(heightKey)
        val name = cursor.getString(nameKey)
        val path = cursor.getString(pathKey)
        val mime = cursor.getString(mimeKey)
        val md5 = cursor.getString(extraKey)

        // Unnamed leading arguments are positional; the remaining ones keep their defaults where omitted
        return MediaImportParams(
            MediaType.IMAGE,
            defaultDuration(),
            timestamp,
            source,
            width,
            height,
            size,
            md5 = md5,
            mime = mime,
            name = name,
            path = path,
            filePath = resolvePath(source),
            uri = buildUri(source, timestamp)
        )
    }

}
