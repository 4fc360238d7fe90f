// Stand-in for androidx.paging:paging-common 3 (not served: only paging 2.1.2 is), a small working
// replacement with the members this app calls: PagingSource, its LoadParams/LoadResult, PagingState.
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class PagingSource<Key, Value> {

    private val invalidFlag = AtomicBoolean(false)
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    val invalid: Boolean get() = invalidFlag.get()

    open val jumpingSupported: Boolean get() = false

    open val keyReuseSupported: Boolean get() = false

    fun invalidate() {
        if (invalidFlag.compareAndSet(false, true)) {
            callbacks.forEach { it() }
        }
    }

    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        callbacks.add(onInvalidatedCallback)
        if (invalid) onInvalidatedCallback()
    }

    fun unregisterInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        callbacks.remove(onInvalidatedCallback)
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    sealed class LoadParams<Key>(val loadSize: Int, val placeholdersEnabled: Boolean) {
        abstract val key: Key?

        class Refresh<Key>(override val key: Key?, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key, Value> {
        data class Error<Key, Value>(val throwable: Throwable) : LoadResult<Key, Value>()

        class Invalid<Key, Value> : LoadResult<Key, Value>()

        data class Page<Key, Value> @JvmOverloads constructor(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
            val itemsBefore: Int = COUNT_UNDEFINED,
            val itemsAfter: Int = COUNT_UNDEFINED
        ) : LoadResult<Key, Value>(), Iterable<Value> {
            override fun iterator(): Iterator<Value> = data.listIterator()

            companion object {
                const val COUNT_UNDEFINED = Int.MIN_VALUE
            }
        }
    }
}

class PagingState<Key, Value>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int
) {
    fun isEmpty(): Boolean = pages.all { it.data.isEmpty() }

    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.isEmpty()) return null
        var index = anchorPosition - leadingPlaceholderCount
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.last()
    }

    fun closestItemToPosition(anchorPosition: Int): Value? {
        val all = pages.flatMap { it.data }
        if (all.isEmpty()) return null
        return all[(anchorPosition - leadingPlaceholderCount).coerceIn(0, all.size - 1)]
    }

    fun firstItemOrNull(): Value? = pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()

    fun lastItemOrNull(): Value? = pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
}

enum class LoadType { REFRESH, PREPEND, APPEND }
