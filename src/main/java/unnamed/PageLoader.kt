/*
 * Loads one page starting from a position and returns a pending result that pairs a cursor value
 * with the items.
 */
package unnamed

interface PageLoader<DATA, CURSOR> {
    fun loadPage(
        pageSize: Int,
        nextPosition: CURSOR,
        type: LoadType
    ): PendingResult<Pair<CURSOR, List<DATA>>>
}
