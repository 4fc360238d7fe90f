/*
 * Suspends while collecting showBottomBar from the view model, and passes each value to
 * animateBottomBar.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FilterOptionBaseActivity<*>.collectBottomBarVisibility() {
    viewModel.showBottomBar.collectLatest { visible ->
        animateBottomBar(visible)
    }
}
