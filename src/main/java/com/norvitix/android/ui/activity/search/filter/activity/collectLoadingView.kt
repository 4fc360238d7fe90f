/*
 * Suspends while collecting showLoadingView, and passes each loading flag to updateLoadingView.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FilterOptionBaseActivity<*>.collectLoadingView() {
    viewModel.showLoadingView.collectLatest { isLoading ->
        updateLoadingView(isLoading)
    }
}
