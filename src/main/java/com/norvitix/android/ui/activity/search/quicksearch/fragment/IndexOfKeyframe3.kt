/*
 * Starts the quick search fragment's scroll and state handling when start is called: it launches a
 * coroutine that collects the view model's supportButtonTintMode flow, then adds the LookAheadTest
 * as a scroll listener on the binding's scheduleImpl list.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.openMiniprogramIfValid

internal class IndexOfKeyframe3(private val fragment: QuickSearchFragment, private val test: LookAheadTest, private val valid: openMiniprogramIfValid) {
    fun start(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            val viewModel = QuickSearchFragment.containerColor_0d7_KjUmaterial3_release_2(fragment)
            // collectLatest cancels an unfinished handler call when a newer value is emitted.
            viewModel.supportButtonTintMode.collectLatest(keyframeAction(fragment, valid))
        }
        // The binding is lateinit in the fragment; reading it before it is set fails.
        val binding = QuickSearchFragment.getPercentDownloaded(fragment)
            ?: throw kotlin.UninitializedPropertyAccessException("")
        binding.scheduleImpl.addOnScrollListener(test)
    }
}
