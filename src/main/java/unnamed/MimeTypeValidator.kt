/*
 * Accepts media whose MIME type is missing, empty or among the supported names, and rejects any
 * other type, reporting the rejected type through onMimeTypeNotSupport only when
 * isRecoveredMediaValid is true.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MimeType

internal abstract class MimeTypeValidator<in DATA>(
    supportList: List<MimeType>,
    private val onMimeTypeNotSupport: (mimeType: String) -> Unit
) : MediaValidator<DATA>, MediaInfoProvider<DATA> {

    private val supportedMimeTypes: List<String>

    init {
        // An empty supported list throws IllegalArgumentException at construction.
        require(supportList.isNotEmpty())
        supportedMimeTypes = supportList.map { it.name }
    }

    override suspend fun validate(
        data: DATA,
        availableSegmentIds: List<DATA>,
        completedSegmentIds: List<DATA>,
        invalidSegmentIds: List<DATA>,
        isRecoveredMediaValid: Boolean
    ): Boolean {
        val mimeType =
            getMimeType(data)?.takeIf { it.isNotEmpty() }
        return mimeType?.let {
            val isNotSupport = !supportedMimeTypes.contains(it)
            if (isNotSupport && isRecoveredMediaValid) {
                onMimeTypeNotSupport(it)
            }
            // This return exits validate itself, so the ?: true fallback applies only when no
            // usable MIME type was found.
            return !isNotSupport
        } ?: true
    }

    class MediaItemValidator(
        supportList: List<MimeType>,
        onMimeTypeNotSupport: (mimeType: String) -> Unit
    ) : MimeTypeValidator<MediaItem>(supportList, onMimeTypeNotSupport),
        MediaInfoProvider<MediaItem> by MediaInfoProvider
}
