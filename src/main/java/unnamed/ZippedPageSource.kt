/*
 * Serves pages built from two sources that are fetched in parallel on background threads. Their
 * items are joined first-then-second and may be passed through resultTransformer. Each source
 * keeps its own cursor, so the caller's cursor only seeds the first load and later loads resume
 * each source from where it stopped. The combined cursor adds both counts and reports more pages
 * if either source has more.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ZippedPageSource(firstSource: PageSource<PageItem, PageCursor>, secondSource: PageSource<PageItem, PageCursor>) : BasePageSource<PageItem, PageCursor>() {
    private val firstSource: PageSource<PageItem, PageCursor>
    private val secondSource: PageSource<PageItem, PageCursor>
    private val firstCache: AtomicReference<PageCursor> = AtomicReference()
    private val secondCache: AtomicReference<PageCursor> = AtomicReference()
    /**
     * Guards the two caches so that a load reads, and a result writes, both cursors as a pair.
     */
    private val lock: kotlin.Any = kotlin.Any()

    init {
        this.firstSource = firstSource
        this.secondSource = secondSource
    }

    override fun loadPage(timeoutMillis: Int, initialCursor: PageCursor, partitionFilter: LoadType): AsyncSingle<Pair<PageCursor, List<PageItem>>> {
        return loadFromBothSources(timeoutMillis, initialCursor, partitionFilter)
    }

    /**
     * loadPage delegates here.
     */
    fun loadFromBothSources(timeoutMillis: Int, initialCursor: PageCursor, partitionFilter: LoadType): AsyncSingle<Pair<PageCursor, List<PageItem>>> {
        val effectiveFirst: PageCursor
        val effectiveSecond: PageCursor
        // Each source resumes from its last cursor, or from the given one on the first load
        synchronized(lock) {
            // Once a cursor is cached, initialCursor is ignored for that source.
            effectiveFirst = firstCache.get() ?: initialCursor
            effectiveSecond = secondCache.get() ?: initialCursor
        }
        val pairMono1 = firstSource.fetchPage(timeoutMillis, effectiveFirst, partitionFilter).subscribeOn(SchedulerProvider.background())
        val pairMono2 = secondSource.fetchPage(timeoutMillis, effectiveSecond, partitionFilter).subscribeOn(SchedulerProvider.background())
        return pairMono1.zipWith(pairMono2, ZipFunction<Pair<PageCursor, List<PageItem>>, Pair<PageCursor, List<PageItem>>, Pair<PageCursor, List<PageItem>>>() { chainListOfArrays, chainMapOfLists ->
            var combined: List<PageItem> = buildList {
                addAll(chainListOfArrays.second)
                addAll(chainMapOfLists.second)
            }
            val deduper = resultTransformer()
            if (deduper != null) {
                // A null result from the transformer keeps the joined list.
                deduper.transform(combined)?.let { combined = it }
            }
            synchronized(lock) {
                // Cursors are saved only when the zip function runs, that is, after both pages
                // have arrived.
                firstCache.set(chainListOfArrays.component1())
                secondCache.set(chainMapOfLists.component1())
            }
            val firstMax = chainListOfArrays.first.count
            val secondMax = chainMapOfLists.first.count
            val firstComplete = chainListOfArrays.first.hasMore
            val secondComplete = chainMapOfLists.first.hasMore
            (PageCursor(firstMax + secondMax, firstComplete || secondComplete)) to combined
        })
    }
}
