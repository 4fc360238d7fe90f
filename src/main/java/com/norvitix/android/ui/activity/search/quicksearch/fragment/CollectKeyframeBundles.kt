/*
 * Opens offer detail for each keyframe bundle the view model emits, after emissions pause for 300
 * ms.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import unnamed.QuickSearchNavigation

suspend fun QuickSearchFragment.collectKeyframeBundles() {
    // Bundles at 0 and 200 ms yield only the second, and the caller stays suspended while
    // collecting.
    viewModel.keyframeIndexFlow
        .debounce(300L)
        .collectLatest { bundle ->
            QuickSearchNavigation.openOfferDetail(this, bundle)
        }
}
