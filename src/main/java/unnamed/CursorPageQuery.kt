/*
 * Serves items one page per call: PageState holds the offset reached and whether more remain, and
 * each call loads a cursor for a fresh client and pages it through the planner's plan.
 */
package unnamed

/** Stateless query implementation that loads items page-by-page. */
class CursorPageQuery(
    private val source: CursorSource,
    private val planner: QueryPlanner<CursorItem>,
    private val clientProvider: () -> Client,
) : BaseQuery<CursorItem, PageState>() {

    override fun query(
        limit: Int,
        state: PageState,
        imageType: ImageType,
    ): RxStream<Pair<PageState, List<CursorItem>>> = loadPage(limit, state, imageType)

    fun loadPage(limit: Int, state: PageState, imageType: ImageType): RxStream<Pair<PageState, List<CursorItem>>> {
        // An exhausted state returns an empty page without touching the client, planner or source.
        if (!state.hasMore) {
            return RxStream.just(state to emptyList())
        }
        val client = clientProvider()
        val plan = planner.plan(client)
        return source.load(client, imageType)
            .map { cursor ->
                if (cursor.isClosed) return@map PageState(state.offsetMs, hasMore = false) to emptyList<CursorItem>()
                val offset = state.offsetMs
                val paged = plan.queryPage(cursor, limit, offset)
                val items = paged.first
                val consumed = paged.second
                val transformed = resultListener()?.transform(items) ?: items
                // The offset advances by the consumed count, so offset 200 with 50 consumed gives
                // 250; the plan's third value sets hasMore.
                PageState(offset + consumed, hasMore = paged.third) to transformed
            }
            .defaultIfEmpty(PageState(state.offsetMs, hasMore = false) to emptyList())
    }
}
