/*
 * Rejects batches of newly inserted media whose MIME type is not in an allowed list of MimeType
 * names. The first unsupported type found is reported to a callback. FrictionFilter specialises
 * this for MediaEntry and takes its MediaInfoProvider methods from mediaEntryProvider.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MimeType

abstract class MimeTypeFilter<DATA>(
    supportList: List<MimeType>,
    private val onMimeTypeNotSupport: (String) -> Unit
) : FileExtension<DATA>, MediaInfoProvider<DATA> {
    class FrictionFilter(
        supportList: List<MimeType>,
        onMimeTypeNotSupport: (String) -> Unit
    ) : MimeTypeFilter<MediaEntry>(supportList, onMimeTypeNotSupport),
        MediaInfoProvider<MediaEntry> by MediaInfoProvider.mediaEntryProvider

    private val supportedNames: List<String>

    init {
        // An empty list throws IllegalArgumentException at construction time.
        require(supportList.isNotEmpty())
        supportedNames = supportList.map { it.name }
    }

    override suspend fun validate(
        insertedData: List<DATA>,
        removedData: List<DATA>,
        totalData: List<DATA>
    ): Boolean {
        // Only insertedData is checked; removedData and totalData are ignored. Items whose MIME
        // type is null or empty pass.
        val failedData = insertedData
            .firstOrNull { data ->
                val mime = getMimeType(data)
                !mime.isNullOrEmpty() && mime !in supportedNames
            }
            ?: return true
        // Reads the failed item's MIME type again so it can be reported. The callback fires at
        // most once per call.
        val mime = getMimeType(failedData) ?: return true
        onMimeTypeNotSupport(mime)

        return false
    }
}
