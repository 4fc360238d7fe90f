/*
 * Holds a mutable draft of a photo upload target and turns it into a PhotoUploadTarget. Cache key,
 * thumbnail key, URL and tags are stored in encoded form; the paired properties decode on read and
 * re-encode on write. Setting holder replaces state with a new DecodingValueSetBuilder around it.
 * build() first fills in default path, type and index, then reads the decoded properties, builds
 * state and appends the string form.
 */
package unnamed

class PhotoUploadDraft(
        type: UrlScheme = UrlScheme.defaultScheme(),
        path: String = "",
        index: Int = 0,
        cacheKeySource: String? = null,
        thumbKeySource: String? = null,
        tagSource: List<String> = emptyList(),
        frame: ValueSet = ValueSet.empty(),
        urlSource: String = "",
        enabled: Boolean = false
) {
    var type: UrlScheme = type
    var path: String = path
    var index: Int = index
    var cacheKey: String? = cacheKeySource?.let { encodeComponent(it) }
    var thumbKey: String? = thumbKeySource?.let { encodeComponent(it) }
    var url: String = encodeQueryComponent(urlSource)
    var enabled: Boolean = enabled
    var tags: List<String> = tagSource.map { encodePathPart(it) }
    var holder: ValueSetBuilder = encodeValues(frame)
        set(value) {
            field = value
            state = DecodingValueSetBuilder(value)
        }
    /**
     * State can only change through the holder setter.
     */
    var state: ValueSetBuilder = DecodingValueSetBuilder(holder)
        private set

    /**
     * 根据当前状态构建结果
     */
    fun build(): PhotoUploadTarget {
        applyDefaults()
        // buildString() runs applyDefaults() again; by then path is already filled unless the
        // default path is itself empty.
        return PhotoUploadTarget(type, path, index, tagsMapped, state.build(), urlWithParams, cacheKeyOrNull, thumbKeyOrNull, enabled, buildString())
    }

    fun buildString(): String {
        applyDefaults()
        return appendTo(StringBuilder(256)).toString()
    }

    override fun toString(): String {
        // Unlike buildString(), this does not apply defaults, so an empty path stays empty here.
        return appendTo(StringBuilder(256)).toString()
    }

    var cacheKeyOrNull: String?
        get() = cacheKey?.let { decodeComponent(it) }
        set(value) {
            cacheKey = value?.let { encodeComponent(it) }
        }

    var thumbKeyOrNull: String?
        get() = thumbKey?.let { decodeComponent(it) }
        set(value) {
            thumbKey = value?.let { encodeComponent(it) }
        }

    var urlWithParams: String
        get() = decodeQueryComponent(url)
        set(value) {
            url = encodeQueryComponent(value)
        }

    var tagsMapped: List<String>
        get() = tags.map { decodeComponent(it) }
        set(value) {
            tags = value.map { encodePathPart(it) }
        }

    // 路径为空且类型不是 file 时，用默认值补全路径、类型和序号
    private fun applyDefaults() {
        // Example: path "" with a scheme named "file" returns at once, so the empty path is kept.
        if ((path.length > 0) || (type.schemeName() == "file")) {
            return
        }
        val defaults = defaultState
        path = defaults.path
        // Type and index are replaced only while they still hold their initial defaults; an
        // explicitly set index such as 3 is kept.
        if (type == UrlScheme.defaultScheme()) {
            type = defaults.type
        }
        if (index == 0) {
            index = defaults.index
        }
    }

    companion object {
        /**
         * Parsed once, when the companion object is first initialized, and shared by every draft.
         */
        private val defaultState: PhotoUploadTarget = parseUploadTarget(PhotoUploadDraft.defaultSource())
    }
}
