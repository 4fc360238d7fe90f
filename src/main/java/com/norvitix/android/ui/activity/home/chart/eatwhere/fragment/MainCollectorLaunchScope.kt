/*
 * Starts the fragment's collectors as sibling coroutines in the caller's scope, which run
 * concurrently and end with that scope. They cover paging data, filter bar options unless the
 * recommendation flag is set, a scroll to top after each finished refresh, and load-state
 * observation.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import unnamed.LoadStateFlows

/**
 * Launches the fragment's collector coroutines within [CoroutineScope].
 */
internal class MainCollectorLaunchScope(private val fragment: HomeExploreEatWhereFragment) {
    suspend operator fun CoroutineScope.invoke() {
        launch { collectPagingData(fragment) }
        // A missing arguments bundle or key counts as false, so the filter bar collector runs
        // unless the flag is explicitly true.
        if (fragment.arguments?.getBoolean("EXTRA_IS_RECOMMENDATION") != true) {
            launch {
                // Null options skip submitList but still attach the view pager; collectLatest
                // cancels an unfinished block when newer options arrive.
                fragment.viewModel().filterBarOptions.collectLatest { options ->
                    options?.let {
                        fragment.filterBarAdapter.submitList(it)
                    }
                    // Hand the host fragment's view pager to the nested scrollable host.
                    val parent =
                        fragment.parentFragmentManager.fragments.filterIsInstance<HomeExploreHostFragment>()
                            .firstOrNull()
                    if (parent != null) {
                        fragment.eatWhereBinding?.nestedScrollableHost?.setParentViewPager(parent.getViewPager())
                    }
                }
            }
        }
        // Equal consecutive refresh states are dropped before the NotLoading filter, so a Loading
        // then NotLoading sequence yields one scroll.
        launch {
            // Only react when the refresh state changes and has finished loading.
            DistinctLoadStatesFlow(
                LoadStateFlows.refreshChanges(fragment.pagingAdapter.loadStateFlow)
                    .distinctUntilChangedBy { it.refresh }
            ).collectLatest { scrollToTopAfterDelay(this@launch, fragment) }
        }
        launch {
            observeLoadStates(fragment = fragment)
        }
    }
}
