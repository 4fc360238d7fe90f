/*
 * Feeds paging snapshots to FilteredPagingCollector, and collectLatest cancels an unfinished
 * submit when a newer snapshot arrives.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.flow.collectLatest

class TintModeCollector(
    private val fragment: VotingSr1ListingFragment
) {
    suspend operator fun invoke() {
        val vm = fragment.viewModel ?: return
        val flow = vm.pagingData ?: return
        val collector = FilteredPagingCollector(fragment)
        flow.collectLatest { collector(it) }
    }
}
