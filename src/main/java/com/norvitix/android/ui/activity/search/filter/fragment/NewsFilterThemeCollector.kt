/*
 * Applies one UI state's theme list to the theme RecyclerView and sets the theme section's
 * visibility. It then schedules the refresh indicator to stop one second later.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterItemUiState
import kotlinx.coroutines.CoroutineScope
import unnamed.NewsFilterKeywordListAdapter

/**
 * scope is used only to gate the delayed refresh stop, and nothing in this body suspends.
 */
internal suspend fun collectThemeItems(
    fragment: NewsFilterFragment,
    scope: CoroutineScope,
    state: NewsFilterItemUiState,
) {
    // Handle Themes Item
    if (state.newsFilterThemesItemUiState?.item.isNullOrEmpty().not()) {
        val adapter = fragment.binding.themeRecyclerView.adapter as? NewsFilterKeywordListAdapter
        // With no NewsFilterKeywordListAdapter attached, the theme section keeps its previous visibility.
        if (adapter != null) {
            adapter.submitList(state.newsFilterThemesItemUiState?.item)
            fragment.binding.themeContainer.visibility = View.VISIBLE // Show UI
            fragment.binding.themeRecyclerView.visibility = View.VISIBLE
        }
    } else {
        fragment.binding.themeContainer.visibility = View.GONE // Hide UI
        fragment.binding.themeRecyclerView.visibility = View.GONE
    }
    // The delay is 1000 ms, and if scope is no longer active when it fires, the indicator is left
    // unchanged.
    fragment.binding.root.postDelayed({ stopRefreshIfActive(scope, fragment) }, 1000)
}
