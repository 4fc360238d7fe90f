package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The adapter's combined load states as plain LoadStates, keeping the combined refresh, prepend
 * and append states (the news SR1 list reads only refresh).
 */
fun Flow<CombinedLoadStates>.toLoadStatesFlow(): Flow<LoadStates> =
    map { LoadStates(it.refresh, it.prepend, it.append) }
