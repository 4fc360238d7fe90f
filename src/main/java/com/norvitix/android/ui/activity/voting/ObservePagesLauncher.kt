/*
 * Feeds each option list the fragment's view model emits into SubmitPagesCollector.
 */
package com.norvitix.android.ui.activity.voting

import kotlinx.coroutines.flow.collectLatest

class ObservePagesLauncher(private val fragment: VotingCategoryTopFragment) {
    suspend fun run() {
        // A null view model or options makes run return without collecting anything.
        fragment.viewModel?.options?.collectLatest {
            SubmitPagesCollector(fragment).submit(it)
        }
    }
}
