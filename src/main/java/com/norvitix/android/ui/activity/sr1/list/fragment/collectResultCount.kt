/*
 * Shows each emitted result count through showResultCount.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.flow.collectLatest

suspend fun collectResultCount(fragment: Sr1FilterLayerFragment) {
    // If the view model's resultCount flow is null, this returns at once without collecting.
    fragment.viewModel.resultCount?.collectLatest { resultCount -> showResultCount(fragment, resultCount) }
}
