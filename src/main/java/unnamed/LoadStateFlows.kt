package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

/**
 * Paging load-state helpers the list screens share: the adapters' combined states reduced to the
 * paging source's own states (no screen pages through a RemoteMediator).
 */
object LoadStateFlows {
    @JvmStatic
    fun mapLoadStates(loadStateFlow: Flow<CombinedLoadStates>): Flow<LoadStates> =
        loadStateFlow.map { it.source }

    @JvmStatic
    fun refreshChanges(loadStateFlow: Flow<CombinedLoadStates>): Flow<LoadStates> =
        mapLoadStates(loadStateFlow).distinctUntilChangedBy { it.refresh }
}

/** The source states, passed on only when the refresh state changes. */
fun Flow<CombinedLoadStates>.asRefreshLoadStateFlow(): Flow<LoadStates> =
    LoadStateFlows.mapLoadStates(this).distinctUntilChangedBy { it.refresh }
