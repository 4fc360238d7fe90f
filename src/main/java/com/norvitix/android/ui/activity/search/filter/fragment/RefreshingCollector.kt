/*
 * Copies each refreshing flag onto the swipe-refresh layout's spinner.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

class RefreshingCollector(private val fragment: NewsFilterFragment) {
    suspend fun collect(isRefreshing: Boolean) {
        fragment.binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }
}
