/*
 * Suspends while collecting showToast from the view model, and shows each emitted text as a short
 * toast.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FilterOptionBaseActivity<*>.collectFilterToasts() {
    viewModel.showToast.collectLatest { text ->
        showFilterToast(text)
    }
}
