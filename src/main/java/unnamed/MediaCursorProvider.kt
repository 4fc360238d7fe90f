/*
 * Runs media content queries as AsyncValue cursors and caches the last non-empty cursor for each
 * MediaQuery together with its range. queryCursor picks the cache or a new range, cursorSingle
 * wraps the query and tells listeners when it begins and ends, and loadCursor chooses between a
 * bundle query and MediaQueryHelper. The instance observes its owner's lifecycle, and on
 * ON_DESTROY it closes cached cursors and disposes every tracked subscription.
 */
package unnamed

import android.content.Context
import android.database.Cursor

import androidx.core.os.CancellationSignal
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.creativex.mediaimport.repository.api.MediaType

class MediaCursorProvider(
    lifecycleOwner: LifecycleOwner,
    private val maxCursorSize: Int,
    context: () -> Context
) : CursorSource, GenericLifecycleObserver {

    private val contextProvider: () -> Context = context

    /**
     * An entry is written only when a query returns more than zero rows. Entries are never
     * removed, and disposeAll closes their cursors but leaves them in the map.
     */
    private val cursorCache: MutableMap<MediaQuery, Pair<Cursor, QueryRange>> =
        mutableMapOf()

    private val listeners = mutableListOf<QueryListener>()

    private val disposables = DisposableBag()

    init {
        // Registering here is what lets ON_DESTROY reach onStateChanged and release the cursors
        // and subscriptions.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun queryCursor(
        client: MediaQuery,
        range: QueryRange
    ): AsyncValue<Cursor> {
        // On a cache hit with a closed cursor, a new query runs: only the part beyond the cached
        // range when the requested range compares greater, the requested range otherwise. An open
        // cached cursor is returned as is.
        return cursorCache[client]?.let { (cachedCursor, previousRange) ->
            if (cachedCursor.isClosed && previousRange.compareWith(
                    range
                ) < 0
            ) {
                // only query the part beyond the cached range
                val limit = (range.end - previousRange.end).mapLimit()
                // Example with maxCursorSize 200: a cached end of 100 and a requested end of 150
                // query offset 100 with limit 50. If the difference is 0 or less, mapLimit turns
                // it into 200.
                cursorSingle(client, QueryRange(previousRange.end, limit))
            } else if (cachedCursor.isClosed) {
                cursorSingle(client, QueryRange(range.offset, range.limit.mapLimit()))
            } else {
                // An open cached cursor is reused even when the requested range differs from the
                // cached one.
                AsyncValue.just(cachedCursor)
            }
        } ?: let {
            val limit = range.limit.mapLimit()
            cursorSingle(client, QueryRange(range.offset, limit))
        }
    }

    // a limit of 0 falls back to the max cursor size
    private fun Int.mapLimit(): Int {
        // Example with maxCursorSize 100: -5 becomes 0 and then 100, 150 becomes 100, and 30 stays
        // 30.
        val actualLimit = coerceIn(0, maxCursorSize)
        return if (actualLimit == 0) maxCursorSize else actualLimit
    }

    private fun cursorSingle(
        client: MediaQuery,
        range: QueryRange
    ): AsyncValue<Cursor> {
        // Each query gets its own signal, which is passed to loadCursor and cancelled on dispose
        // or termination.
        val cancellationSignal = CancellationSignal()
        return AsyncValue
            .create<Cursor> { emitter ->

                if (emitter.isDisposed) {
                    return@create //没必要继续了
                }

                val source = client.mediaType

                // Listeners get isBegin true before loadCursor and false after it, both times with
                // the same source and range.
                listeners.forEach {
                    it.onQuery(true, source, range)
                }

                val cursorWithLimit = loadCursor(
                    contextProvider.invoke(),
                    client,
                    range,
                    cancellationSignal
                )

                listeners.forEach {
                    it.onQuery(
                        false,
                        source,
                        range
                    )
                }

                // A null or empty result is not cached and sends no success, and an empty cursor
                // is closed. In both cases the emitter still receives onComplete.
                if (cursorWithLimit != null && cursorWithLimit.getCount() > 0) {

                    cursorCache[client] = cursorWithLimit to range
                    //------ 有效数据才去设置（大于0的那种）
                    emitter.onSuccess(cursorWithLimit)
                } else {
                    cursorWithLimit?.close()
                }
                emitter.onComplete()

            }.doOnSubscribe {
                // Tracking the subscription lets disposeAll cancel queries that are still in
                // flight.
                disposables.add(it)
            }.doOnDispose {
                cancellationSignal.cancel()
            }.doOnTerminate {
                cancellationSignal.cancel()
            }
    }

    private fun loadCursor(
        context: Context,
        client: MediaQuery,
        range: QueryRange,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        return try {
            // On the bundle path, the androidx signal is unwrapped to the platform
            // CancellationSignal. On the other path, selection, selectionArgs and a range-derived
            // sort order are passed instead, and the context comes from contextProvider again
            // rather than from the parameter.
            if (SdkCompat.supportsBundleQuery()) {
                context.contentResolver.query(
                    client.mediaType.getContentUri(),
                    client.projection,
                    MediaQueryHelper.createQueryBundle(
                        client,
                        range
                    ),
                    cancellationSignal?.cancellationSignalObject as? android.os.CancellationSignal,
                )
            } else {
                MediaQueryHelper.queryCursor(
                    contextProvider.invoke(),
                    client.mediaType.getContentUri(),
                    client.projection,
                    client.selection,
                    client.selectionArgs,
                    client.getSortOrder(range),
                    cancellationSignal
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception becomes null, which cursorSingle handles the same way as an empty
            // result.
            null
        }
    }

    fun addListener(listener: QueryListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: QueryListener) {
        this.listeners.remove(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                disposeAll()
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun disposeAll() {

        // Only cursors that are still open get closed here, and the cache map is not cleared.
        for ((cursor, _) in cursorCache.values) {
            if (cursor.isClosed.not()) {
                cursor.close()
            }
        }

        disposables.dispose()
    }

    /**
     * onQuery is called twice per query: isBegin true before loading and false after.
     */
    interface QueryListener {
        fun onQuery(isBegin: Boolean, source: MediaType, type: QueryRange)
    }
}
