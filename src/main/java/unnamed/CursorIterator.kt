/*
 * Pages through items using a fetcher. Each request passes the page number, cursor and fixed fetch
 * type. Position and whether more pages exist come from the cursor the base iterator currently
 * holds.
 */
package unnamed

import com.ss.android.ugc.tools.repository.internal.fetcher.AbstractCukaieIterator

open class CursorIterator(
    private val opt: PageFetcher<PagedItem, Cursor>,
    private val type: FetchType,
    initialCursor: Cursor = CursorDefaults.initial()
) : AbstractCukaieIterator<PagedItem, Cursor>(initialCursor), PagedSource<PagedItem> {
    override fun isSameCursor(cursor1: Cursor, cursor2: Cursor): Boolean = cursor1 == cursor2

    override fun getPosition(): Int = getCursorReference().get().position()

    override fun hasNext(): Boolean = getCursorReference().get().hasMore()

    override fun requestActual(arg: Pair<Int, Cursor>): PageStream<Pair<Cursor, Pair<List<PagedItem>, Unit>>> {
        val (page, cursor) = arg
        // Keeps the fetched cursor first and nests the item list with Unit, the shape the base
        // iterator expects.
        return opt.fetchPage(page, cursor, type).map {
            it.first to (it.second to Unit)
        }
    }
}
