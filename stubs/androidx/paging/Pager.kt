// Stand-in for androidx.paging:paging-common 3 (not served): PagingConfig, Pager, RemoteMediator and the
// page fetcher behind them, a small working replacement (pages load on access; no placeholders, no drops).
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPagingApi

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = Int.MAX_VALUE,
    @JvmField val jumpThreshold: Int = Int.MIN_VALUE
)

abstract class RemoteMediator<Key, Value> {

    abstract suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult

    open suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    sealed class MediatorResult {
        class Error(val throwable: Throwable) : MediatorResult()
        class Success(val endOfPaginationReached: Boolean) : MediatorResult()
    }

    enum class InitializeAction { LAUNCH_INITIAL_REFRESH, SKIP_INITIAL_REFRESH }
}

class Pager<Key, Value>(
    config: PagingConfig,
    initialKey: Key? = null,
    remoteMediator: RemoteMediator<Key, Value>?,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    @JvmOverloads
    constructor(config: PagingConfig, initialKey: Key? = null, pagingSourceFactory: () -> PagingSource<Key, Value>) :
        this(config, initialKey, null, pagingSourceFactory)

    // Each generation gets a new PagingSource; a generation ends when its source is invalidated
    // (refresh() from the UI, or the source's own invalidate()).
    val flow: Flow<PagingData<Value>> = channelFlow {
        val invalidated = Channel<Unit>(Channel.CONFLATED)
        var refreshKey: Key? = initialKey
        var remoteRefresh = remoteMediator != null &&
            remoteMediator.initialize() == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
        var mediatorStates: LoadStates? = if (remoteMediator != null) LoadStates.IDLE else null
        while (true) {
            val source = pagingSourceFactory()
            val fetcher = PageFetcher(this, source, config, refreshKey, remoteMediator, remoteRefresh, mediatorStates)
            source.registerInvalidatedCallback { invalidated.trySend(Unit) }
            send(PagingData(fetcher.state.onStart { fetcher.start() }, fetcher))
            invalidated.receive()
            refreshKey = fetcher.currentState().let { if (it.pages.isEmpty()) initialKey else source.getRefreshKey(it) }
            remoteRefresh = fetcher.userRefresh && remoteMediator != null
            mediatorStates = fetcher.mediatorStates
            fetcher.close()
        }
    }
}

internal class PagingSnapshot<T>(val pages: List<List<T>>, val states: CombinedLoadStates)

internal interface PagingReceiver {
    fun accessHint(index: Int, itemCount: Int)
    fun retry()
    fun refresh()
}

internal class PageFetcher<Key, Value>(
    private val scope: CoroutineScope,
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val mediator: RemoteMediator<Key, Value>?,
    private val remoteRefresh: Boolean,
    initialMediatorStates: LoadStates?
) : PagingReceiver {

    private val mutex = Mutex()
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
    private var sourceStates = LoadStates(LoadState.Loading, LoadState.NotLoading.Incomplete, LoadState.NotLoading.Incomplete)
    var mediatorStates: LoadStates? = initialMediatorStates
        private set
    private var started = false
    private var closed = false
    private var lastAccess = 0
    var userRefresh = false
        private set

    val state = MutableStateFlow(snapshot())

    private fun snapshot(): PagingSnapshot<Value> =
        PagingSnapshot(pages.map { it.data }, CombinedLoadStates(sourceStates, mediatorStates))

    private fun publish() {
        state.value = snapshot()
    }

    fun currentState(): PagingState<Key, Value> =
        PagingState(pages.toList(), lastAccess, config, 0)

    fun start() {
        if (started) return
        started = true
        scope.launch {
            if (remoteRefresh && mediator != null) loadRemote(LoadType.REFRESH)
            mutex.withLock { loadRefresh() }
        }
    }

    fun close() {
        closed = true
    }

    private suspend fun loadRefresh() {
        sourceStates = sourceStates.modifyState(LoadType.REFRESH, LoadState.Loading)
        publish()
        when (val result = source.load(PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                pages.clear()
                pages.add(result)
                sourceStates = LoadStates(
                    LoadState.NotLoading.Incomplete,
                    LoadState.NotLoading(result.prevKey == null),
                    LoadState.NotLoading(result.nextKey == null)
                )
            }
            is PagingSource.LoadResult.Error -> sourceStates = sourceStates.modifyState(LoadType.REFRESH, LoadState.Error(result.throwable))
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
        publish()
    }

    private suspend fun loadMore(loadType: LoadType) {
        if (closed || source.invalid) return
        val append = loadType == LoadType.APPEND
        val key = (if (append) pages.lastOrNull()?.nextKey else pages.firstOrNull()?.prevKey) ?: return
        sourceStates = sourceStates.modifyState(loadType, LoadState.Loading)
        publish()
        val params: PagingSource.LoadParams<Key> = if (append) PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders)
        else PagingSource.LoadParams.Prepend(key, config.pageSize, config.enablePlaceholders)
        when (val result = source.load(params)) {
            is PagingSource.LoadResult.Page -> {
                if (append) pages.add(result) else pages.add(0, result)
                val end = (if (append) result.nextKey else result.prevKey) == null
                sourceStates = sourceStates.modifyState(loadType, LoadState.NotLoading(end))
            }
            is PagingSource.LoadResult.Error -> sourceStates = sourceStates.modifyState(loadType, LoadState.Error(result.throwable))
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
        publish()
    }

    // Returns true when the remote load succeeded. A success changes the local data, so the
    // source is invalidated (as a database-backed source does on its own) unless it is the
    // initial refresh that runs before the first local load.
    private suspend fun loadRemote(loadType: LoadType): Boolean {
        val remote = mediator ?: return false
        mediatorStates = (mediatorStates ?: LoadStates.IDLE).modifyState(loadType, LoadState.Loading)
        publish()
        val result = try {
            remote.load(loadType, currentState())
        } catch (e: Exception) {
            RemoteMediator.MediatorResult.Error(e)
        }
        return when (result) {
            is RemoteMediator.MediatorResult.Success -> {
                var states = mediatorStates!!.modifyState(loadType, LoadState.NotLoading(result.endOfPaginationReached))
                if (loadType == LoadType.REFRESH) {
                    states = states.modifyState(LoadType.APPEND, LoadState.NotLoading(result.endOfPaginationReached))
                }
                mediatorStates = states
                publish()
                if (loadType != LoadType.REFRESH || pages.isNotEmpty()) source.invalidate()
                true
            }
            is RemoteMediator.MediatorResult.Error -> {
                mediatorStates = mediatorStates!!.modifyState(loadType, LoadState.Error(result.throwable))
                publish()
                false
            }
        }
    }

    override fun accessHint(index: Int, itemCount: Int) {
        lastAccess = index
        if (!started || closed) return
        scope.launch {
            mutex.withLock {
                if (sourceStates.refresh !is LoadState.NotLoading) return@withLock
                if (index >= itemCount - 1 - config.prefetchDistance) {
                    val append = sourceStates.append
                    if (append is LoadState.NotLoading && !append.endOfPaginationReached) {
                        loadMore(LoadType.APPEND)
                    } else if (append.endOfPaginationReached && mediator != null) {
                        val remote = mediatorStates?.append
                        if (remote is LoadState.NotLoading && !remote.endOfPaginationReached) loadRemote(LoadType.APPEND)
                    }
                }
                if (index <= config.prefetchDistance) {
                    val prepend = sourceStates.prepend
                    if (prepend is LoadState.NotLoading && !prepend.endOfPaginationReached) loadMore(LoadType.PREPEND)
                }
            }
        }
    }

    override fun retry() {
        if (!started || closed) return
        scope.launch {
            mutex.withLock {
                when {
                    mediatorStates?.refresh is LoadState.Error -> if (loadRemote(LoadType.REFRESH) && pages.isEmpty()) loadRefresh()
                    sourceStates.refresh is LoadState.Error -> loadRefresh()
                    sourceStates.append is LoadState.Error -> loadMore(LoadType.APPEND)
                    sourceStates.prepend is LoadState.Error -> loadMore(LoadType.PREPEND)
                    mediatorStates?.append is LoadState.Error -> loadRemote(LoadType.APPEND)
                }
            }
        }
    }

    override fun refresh() {
        userRefresh = true
        source.invalidate()
    }
}
