package unnamed

/**
 * @param maxCount the max count.
 * @param canHandle DATA -> can handle(true or false)
 * @param onMaxCountReached when available data size reaches maxCount and reporting is requested, it is called with that size
 */
open class MaxCountFilter<DATA>(
    private val maxCount: Int,
    private val canHandle: (DATA) -> Boolean = { true },
    private val onMaxCountReached: (size: Int) -> Unit) : SelectionFilter<DATA> {

    init {
        require(maxCount > 0)
    }

    override suspend fun isAllowed(
        item: DATA,
        available: List<DATA>,
        selected: List<DATA>,
        pending: List<DATA>,
        reportMax: Boolean
    ): Boolean {
        // Items this filter cannot handle are always allowed, whatever the count.
        if (!canHandle(item)) return true
        // Rejects once available already holds maxCount items; selected and pending are not
        // counted.
        if (available.size >= maxCount) {
            if (reportMax) {
                onMaxCountReached(available.size)
            }
            return false
        }
        return true
    }
}
