// Stand-in for androidx.paging:paging-common 3 (not served): PagingData and its transforms
// (map, filter, flatMap, insertSeparators) and Flow.cachedIn.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class PagingData<T> internal constructor(
    internal val state: Flow<PagingSnapshot<T>>,
    internal val receiver: PagingReceiver
) {
    companion object {
        private val NOOP = object : PagingReceiver {
            override fun accessHint(index: Int, itemCount: Int) {}
            override fun retry() {}
            override fun refresh() {}
        }

        private val COMPLETE = LoadStates(LoadState.NotLoading.Complete, LoadState.NotLoading.Complete, LoadState.NotLoading.Complete)

        @JvmStatic
        fun <T> empty(): PagingData<T> = from(emptyList())

        @JvmStatic
        fun <T> from(data: List<T>): PagingData<T> =
            PagingData(flowOf(PagingSnapshot(listOf(data), CombinedLoadStates(COMPLETE, null))), NOOP)
    }
}

fun <T, R> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(state.map { snap -> PagingSnapshot(snap.pages.map { page -> page.map { transform(it) } }, snap.states) }, receiver)

fun <T, R> PagingData<T>.flatMap(transform: suspend (T) -> Iterable<R>): PagingData<R> =
    PagingData(state.map { snap -> PagingSnapshot(snap.pages.map { page -> page.flatMap { transform(it) } }, snap.states) }, receiver)

fun <T> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData(state.map { snap -> PagingSnapshot(snap.pages.map { page -> page.filter { predicate(it) } }, snap.states) }, receiver)

// A separator goes between neighbours, before the first item once nothing can be prepended, and
// after the last once nothing can be appended.
fun <T : R, R> PagingData<T>.insertSeparators(generator: suspend (T?, T?) -> R?): PagingData<R> =
    PagingData(state.map { snap ->
        val items = snap.pages.flatten()
        val out = ArrayList<R>()
        val headDone = snap.states.prepend.endOfPaginationReached && snap.states.refresh is LoadState.NotLoading
        val tailDone = snap.states.append.endOfPaginationReached && snap.states.refresh is LoadState.NotLoading
        if (items.isEmpty()) {
            if (headDone && tailDone) generator(null, null)?.let { out.add(it) }
        } else {
            if (headDone) generator(null, items.first())?.let { out.add(it) }
            for (i in items.indices) {
                out.add(items[i])
                if (i < items.size - 1) generator(items[i], items[i + 1])?.let { out.add(it) }
            }
            if (tailDone) generator(items.last(), null)?.let { out.add(it) }
        }
        PagingSnapshot(listOf<List<R>>(out), snap.states)
    }, receiver)

// Keeps the latest PagingData, and the pages it has loaded, for as long as scope lives.
fun <T> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { PagingData(it.state.shareIn(scope, SharingStarted.Lazily, 1), it.receiver) }
        .shareIn(scope, SharingStarted.Lazily, 1)
