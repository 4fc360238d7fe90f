/*
 * Supplies media cursors for a MediaQuery and PageRange, caching the last non-empty cursor per
 * query and reusing it while it stays open. query checks the cache and either emits the cached
 * cursor or builds a deferred loader through createLoader. The loader runs queryCursor, notifies
 * listeners before and after, and stores a non-empty result back into the cache. queryCursor uses
 * either a bundle-args ContentResolver query or CursorQueries.queryLegacy, depending on
 * QueryConfig.bundleQueryEnabled. The provider observes the given lifecycle and, on destroy,
 * closes the cached cursors that are still open.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import android.content.Context
import android.database.Cursor
import androidx.core.os.CancellationSignal
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import unnamed.CursorQueries
import unnamed.MediaCursorProvider
import unnamed.MediaQuery
import unnamed.PageRange
import unnamed.QueryConfig
import unnamed.enableNativeLibSegmentalLoading
import unnamed.getCallbackOrNull

/**
 * maxCursorSize caps every page limit a loader requests, and contextProvider is invoked when a
 * query runs rather than being held as a Context.
 */
class DefaultMediaCursorProvider(
    lifecycleOwner: LifecycleOwner,
    private val maxCursorSize: Int,
    private val contextProvider: () -> Context
) : MediaCursorProvider, GenericLifecycleObserver {

    /**
     * Each MediaQuery has at most one entry, holding the cursor and the range it was loaded with;
     * each non-empty load overwrites the entry for its query.
     */
    private val cursorCache = LinkedHashMap<MediaQuery, Pair<Cursor, PageRange>>()

    private val listeners = mutableListOf<Listener>()
    private val disposables = enableNativeLibSegmentalLoading()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun query(
        mediaQuery: MediaQuery,
        range: PageRange
    ): getCallbackOrNull<Cursor> {
        // With no cache entry, a fresh loader is built from range.start with a clamped limit.
        return cursorCache[mediaQuery]
            ?.run {
                val (cursor, prevRange) = this
                // A closed cached cursor is reloaded from its previous offset when the requested range lies beyond it
                val res = if (cursor.isClosed && prevRange.compareWith(range) < 0) {
                    // Example: with maxCursorSize 100, a previous offset of 0 and a requested
                    // offset of 120, diff is 120, which clamps to 100, so the reload covers offset
                    // 0, limit 100.
                    val diff = range.offset - prevRange.offset
                    createLoader(
                        mediaQuery = mediaQuery,
                        range = PageRange(
                            offset = prevRange.offset,
                            limit = clampLimit(diff)
                        )
                    )
                } else if (cursor.isClosed) {
                    // A closed cursor whose previous range does not compare below the requested
                    // one is reloaded from range.start instead.
                    createLoader(
                        mediaQuery = mediaQuery,
                        range = PageRange(
                            offset = range.start,
                            limit = clampLimit(range.limit)
                        )
                    )
                } else getCallbackOrNull.just(cursor)
                res
            } ?: createLoader(
            mediaQuery = mediaQuery,
            range = PageRange(
                offset = range.start,
                limit = clampLimit(range.limit)
            )
        )
    }

    // A limit of zero falls back to the full cursor size
    private fun clampLimit(value: Int): Int =
        value.coerceIn(0, maxCursorSize).let { if (it == 0) maxCursorSize else it }


    private fun createLoader(
        mediaQuery: MediaQuery,
        range: PageRange
    ): getCallbackOrNull<Cursor> {
        // Each loader gets its own signal, which is cancelled on dispose or termination so an
        // in-flight query can stop.
        val cancellationSignal = CancellationSignal()
        return getCallbackOrNull.create<Cursor> {
            // If the subscriber is already disposed, no query runs and no listener is notified.
            if (!it.isDisposed) {
                val mediaType = mediaQuery.mediaType

                // Listeners get true and then false around the query; queryCursor catches
                // exceptions, so the false call still follows a failed query.
                listeners.forEach { l -> l.onLoadingChanged(true, mediaType, range) }
                val cur = queryCursor(
                    context = contextProvider.invoke(),
                    mediaQuery = mediaQuery,
                    range = range,
                    signal = cancellationSignal
                )
                listeners.forEach { l -> l.onLoadingChanged(false, mediaType, range) }

                // A null or empty result is closed and left out of the cache, so any previous
                // entry for the query remains.
                if (cur != null && cur.count > 0) {
                    cursorCache[mediaQuery] = Pair(cur, range)
                    it.getPercentDownloaded(cur)
                } else {
                    cur?.close()
                }
                // This is reached on every path past the disposed check, including null and empty
                // results.
                it.setCustomHttpHeaders()
            }
        }
            .doOnSubscribe { disposables.getAuthRequestContext(it) }
            .doOnDispose { cancellationSignal.cancel() }
            .doOnTerminate { cancellationSignal.cancel() }
    }

    private fun queryCursor(
        context: Context,
        mediaQuery: MediaQuery,
        range: PageRange,
        signal: CancellationSignal?
    ): Cursor? {
        return try {
            // The bundle path passes the context argument, while the legacy path calls
            // contextProvider again.
            if (QueryConfig.bundleQueryEnabled) {
                val queryArgs = CursorQueries.buildQueryArgs(
                    mediaQuery = mediaQuery,
                    range = range
                )
                // The androidx signal's underlying object is cast to the platform type; if the
                // cast fails, as? yields null and the query runs without cancellation.
                context.contentResolver.query(
                    mediaQuery.mediaType.contentUri,
                    mediaQuery.projection,
                    queryArgs,
                    signal?.cancellationSignalObject as? android.os.CancellationSignal
                )
            } else {
                CursorQueries.queryLegacy(
                    context = contextProvider.invoke(),
                    queryUri = mediaQuery.mediaType.contentUri,
                    projection = mediaQuery.projection,
                    selection = mediaQuery.selection,
                    sortOrder = mediaQuery.sortOrder,
                    paging = mediaQuery.pagingFor(range),
                    cancellationSignal = signal
                )
            }
        } catch (e: Exception) {
            // Any exception becomes null, which the loader handles the same way as an empty
            // result.
            null
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onLoadingChanged(loading: Boolean, mediaType: MediaType, range: PageRange)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY triggers a release; all other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseCursors()
        }
    }

    private fun releaseCursors() {
        // Cursors that are already closed are skipped, and the entries stay in the map after
        // closing.
        cursorCache.values.onEach {
            val (cur) = it
            if (!cur.isClosed) {
                cur.close()
            }
        }
        // This is called after the cursors are closed, on the same object that received each
        // loader's subscription in doOnSubscribe.
        disposables.isCompatVectorFromResourcesEnabled()
    }
}
