/*
 * Detaches the given scroll listener from the fragment's recycler view.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

fun QuickSearchFragment.removeScrollListener(listener: QuickSearchFragment.SearchScrollListener) {
    binding.recyclerView.removeOnScrollListener(listener)
}
