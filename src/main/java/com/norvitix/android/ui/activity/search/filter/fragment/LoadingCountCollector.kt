/*
 * Updates the confirm button's search count and the fragment's loading state each time a loading
 * flag arrives.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

class LoadingCountCollector(private val fragment: NewsFilterFragment) {
    suspend fun collect(showLoadingView: Boolean) {
        if (showLoadingView) {
            // While loading, null is passed instead of a count.
            fragment.updateSearchCount(fragment.binding.headerBar.confirmButton, null)
        } else {
            // Once loading ends, the view model's current search count is shown again.
            fragment.updateSearchCount(
                fragment.binding.headerBar.confirmButton,
                fragment.viewModel.searchCount.value
            )
        }
        fragment.setLoading(showLoadingView)
    }
}
