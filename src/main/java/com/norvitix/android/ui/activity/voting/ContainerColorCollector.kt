/*
 * Forwards each Boolean vote event to ToStepIndexCollector, and returns without collecting if the
 * view model or its vote-event flow is null.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.flow.collectLatest

class ContainerColorCollector(
    private val fragment: VotingSr1ListingFragment
) {
    suspend operator fun invoke() {
        val vm = fragment.viewModel ?: return
        val flow = vm.voteEvents ?: return
        val collector = ToStepIndexCollector(fragment)
        flow.collectLatest { collector(it) }
    }
}
