/*
 * Merges a paging source's load states with a remote mediator's into one LoadState per direction
 * (refresh, prepend, append). Each direction runs its own small state machine whose phase is kept
 * in the matching merged field. Every update call takes one CombinedLoadStates snapshot, and
 * nextState maps the old phase and that snapshot to a new state and phase. The result therefore
 * depends on the order of the snapshots, not only on the latest one. toLoadStates reads back
 * whatever the last update stored.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.norvitix.android.utils.MergedState

/**
 * Holds the current [LoadState]s and derives the next ones from source + remote state updates.
 */
internal class MediatorStateTracker {
    /**
     * All three start as NotLoading without end of pagination, so toLoadStates reports idle before
     * the first update.
     */
    var refreshState: LoadState = LoadState.NotLoading(
        endOfPaginationReached = false
    )
        private set
    var prependState: LoadState = LoadState.NotLoading(
        endOfPaginationReached = false
    )
        private set
    var appendState: LoadState = LoadState.NotLoading(
        endOfPaginationReached = false
    )
        private set

    /**
     * Each phase is fed back into nextState on the next update, so it must always be written
     * together with its LoadState.
     */
    var refreshMerged: MergedState = MergedState.NOT_LOADING
        private set
    var prependMerged: MergedState = MergedState.NOT_LOADING
        private set
    var appendMerged: MergedState = MergedState.NOT_LOADING
        private set

    fun toLoadStates(): LoadStates = LoadStates(
        refresh = refreshState,
        prepend = prependState,
        append = appendState
    )

    // Every direction tracks its source-side progress through the source refresh state.
    fun update(states: CombinedLoadStates) {
        // The three calls are independent: each reads and writes only its own direction's pair.
        nextState(
            sourceRefreshState = states.source.refresh,
            sourceState = states.source.refresh,
            remoteState = states.mediator?.refresh,
            merged = refreshMerged
        ).apply {
            refreshState = first
            refreshMerged = second
        }

        nextState(
            sourceRefreshState = states.source.refresh,
            sourceState = states.source.prepend,
            remoteState = states.mediator?.prepend,
            merged = prependMerged
        ).apply {
            prependState = first
            prependMerged = second
        }

        nextState(
            sourceRefreshState = states.source.refresh,
            sourceState = states.source.append,
            remoteState = states.mediator?.append,
            merged = appendMerged
        ).apply {
            appendState = first
            appendMerged = second
        }
    }

    /**
     * Example trace: from NOT_LOADING, remote Loading gives Loading and REMOTE_STARTED. Then
     * source refresh Loading gives SOURCE_LOADING. Then source refresh NotLoading with remote
     * NotLoading(endOfPaginationReached = true) gives NotLoading(true) and NOT_LOADING.
     */
    private fun nextState(
        sourceRefreshState: LoadState,
        sourceState: LoadState,
        remoteState: LoadState?,
        merged: MergedState
    ): Pair<LoadState, MergedState> = if (remoteState == null) {
        // Without a mediator the source state passes through, and the phase resets so that a later
        // mediator starts from NOT_LOADING.
        sourceState to MergedState.NOT_LOADING
    } else when (merged) {
        MergedState.NOT_LOADING -> when {
            remoteState is LoadState.Loading -> {
                LoadState.Loading to MergedState.REMOTE_STARTED
            }
            remoteState is LoadState.Error -> {
                remoteState to MergedState.REMOTE_ERROR
            }
            else -> {
                // End of pagination is taken from the remote state, not the source.
                LoadState.NotLoading(remoteState.endOfPaginationReached) to
                    MergedState.NOT_LOADING
            }
        }
        MergedState.REMOTE_STARTED -> when {
            remoteState is LoadState.Error -> {
                remoteState to MergedState.REMOTE_ERROR
            }
            // REMOTE_STARTED never finishes directly: even if both remote and source are
            // NotLoading, it stays Loading until a source refresh Loading or a remote error is
            // seen.
            sourceRefreshState is LoadState.Loading -> {
                LoadState.Loading to MergedState.SOURCE_LOADING
            } else -> {
                LoadState.Loading to MergedState.REMOTE_STARTED
            }
        }
        MergedState.REMOTE_ERROR -> when {
            remoteState is LoadState.Error -> {
                remoteState to MergedState.REMOTE_ERROR
            }
            else -> {
                // Any non-error remote state, including NotLoading, moves back to REMOTE_STARTED
                // and reports Loading.
                LoadState.Loading to MergedState.REMOTE_STARTED
            }
        }
        MergedState.SOURCE_LOADING -> when {
            // A source error is checked before a remote error, so the source error wins when both
            // are present.
            sourceRefreshState is LoadState.Error -> {
                sourceRefreshState to MergedState.SOURCE_ERROR
            }
            remoteState is LoadState.Error -> {
                remoteState to MergedState.REMOTE_ERROR
            }
            sourceRefreshState is LoadState.NotLoading -> {
                LoadState.NotLoading(remoteState.endOfPaginationReached) to
                    MergedState.NOT_LOADING
            }
            else -> {
                LoadState.Loading to MergedState.SOURCE_LOADING
            }
        }
        MergedState.SOURCE_ERROR -> when {
            sourceRefreshState is LoadState.Error -> {
                sourceRefreshState to MergedState.SOURCE_ERROR
            }
            else -> {
                // The reported state is the source refresh state itself, which may already be
                // NotLoading, while the phase drops back to SOURCE_LOADING; the next update with
                // NotLoading then finishes with NOT_LOADING.
                sourceRefreshState to MergedState.SOURCE_LOADING
            }
        }
    }
}
