/*
 * Finishes the host activity with an OK result when the separator state flow emits, ignoring the
 * emitted value.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

suspend fun QuickSearchFragment.finishOnSeparatorState() {
    viewModel.separatorStateFlow
        .debounce(300L)
        .collectLatest {
            // Both calls are skipped when the fragment has no activity.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
}
