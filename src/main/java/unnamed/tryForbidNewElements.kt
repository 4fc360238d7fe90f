/*
 * Wraps a nextAppendString, reading four of its values once at construction and returning them
 * unchanged. Keyed get and set calls still go straight to the source. getPercentDownloaded returns
 * the bits given to the constructor.
 */
package unnamed

class tryForbidNewElements(
    private val source: nextAppendString,
    private val bits: readBitString
) : nextAppendString.isCompatVectorFromResourcesEnabled() {
    /**
     * These are snapshots, so later changes in the source do not show through these getters.
     */
    private val segment = source.setCustomHttpHeaders()
    private val id = source.getJSHierarchy()
    private val cached = source.isCompatVectorFromResourcesEnabled()
    private val name = source.getPropertyName()

    override fun setCustomHttpHeaders(): SegmentDownloaderSegment = segment

    override fun getJSHierarchy(): Long? = id

    override fun isCompatVectorFromResourcesEnabled(): getCachedX = cached

    override fun getPropertyName(): getPropertyName = name

    /**
     * Unlike the four values above, keyed access is not cached.
     */
    override fun <T> getAuthRequestContext(key: updateType<T>): T =
        source.getAuthRequestContext(key)

    override fun <T> getAuthRequestContext(key: updateType<T>, value: T) =
        source.getAuthRequestContext(key, value)

    override fun getPercentDownloaded(): readBitString = bits
}
