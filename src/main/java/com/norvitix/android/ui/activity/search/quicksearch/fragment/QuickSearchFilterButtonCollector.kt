package com.norvitix.android.ui.activity.search.quicksearch.fragment

import android.view.View
import com.norvitix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.QuickSearchHistoryAdapter

/**
 * Collects the view model's filter buttons. A non-empty list is submitted to the adapter and, if the
 * results list is hidden, shows it with the search button; an empty list hides both and shows the
 * empty state.
 */
class QuickSearchFilterButtonCollector(
    private val fragment: QuickSearchFragment,
    private val adapter: QuickSearchHistoryAdapter,
) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.getFilterButtons()
                .collectLatest { filterButtons ->
                    val filterButtonRows = filterButtons.takeUnless { it.isEmpty() }
                    if (filterButtonRows != null) {
                        adapter.submitList(filterButtonRows)
                        val binding = fragment.binding
                        // Runs only while the list is hidden. A later non-empty list just
                        // resubmits rows without resetting views or the button text.
                        if (binding.resultsList.visibility != View.VISIBLE) {
                            binding.resultsList.visibility = View.VISIBLE
                            binding.emptyState.visibility = View.GONE
                            // The no-results view acts as the search button: its root is visible,
                            // its message hidden, and its action reads search_now.
                            binding.noResults.root.visibility = View.VISIBLE
                            binding.noResults.message.visibility = View.GONE
                            binding.noResults.action.setText(R.string.search_now)
                        }
                    } else {
                        val binding = fragment.binding
                        // This branch sets all three views every time, even when they are already
                        // in this state.
                        binding.resultsList.visibility = View.GONE
                        binding.emptyState.visibility = View.VISIBLE
                        binding.noResults.root.visibility = View.GONE
                    }
                }
        }
    }
}
