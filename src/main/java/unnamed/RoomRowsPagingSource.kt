package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs a DAO body on Room's query dispatcher, or with inTransaction as one transaction. */
suspend fun <R> RoomDatabase.runDao(inTransaction: Boolean = false, body: () -> R): R =
    CoroutinesRoom.execute(this, inTransaction, Callable { if (inTransaction) runInTransaction(Callable { body() }) else body() })

/**
 * A limit/offset PagingSource over one SELECT of the hand-written DAOs (RoomRows maps the rows);
 * it invalidates itself when one of the tables changes, as Room's generated paging sources do.
 */
class RoomRowsPagingSource<T : Any>(
    private val db: RoomDatabase,
    private val type: Class<T>,
    private val select: String,
    private val args: Array<Any?>,
    vararg tables: String,
) : PagingSource<Int, T>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = db.runDao { RoomRows.query(db, type, "$select LIMIT ? OFFSET ?", *args, limit, offset) }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0) null else offset,
            nextKey = if (params !is LoadParams.Prepend && rows.size < limit) null else offset + rows.size,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
