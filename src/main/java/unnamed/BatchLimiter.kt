/*
 * Requests a flush once the first list reaches maxCount, reporting its size to onMaxCountReached
 * before returning; updatedCache and arrayList are ignored.
 */
package unnamed

class BatchLimiter<DATA>(
    private val maxCount: Int,
    private val onMaxCountReached: (Int) -> Unit
) : BatchStrategy<DATA> {

    init {
        // Zero or negative limits throw at construction.
        require(maxCount > 0)
    }

    override suspend fun shouldFlush(
        list: List<DATA>,
        updatedCache: List<DATA>,
        arrayList: List<DATA>
    ): BatchStrategy.Result {
        return if (list.size >= maxCount) {
            onMaxCountReached.invoke(list.size)
            BatchStrategy.Result.check(true)
        } else {
            BatchStrategy.Result.skip()
        }
    }
}
