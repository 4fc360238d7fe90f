/*
 * Launches a coroutine that passes each emitted search-key list to the filter bar's adapter, and
 * shows the scroll host and divider only while that list has entries.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.SearchKeyAdapter
import unnamed.SearchKeyDisplay

private fun CoroutineScope.observeFilterBarViews(fragment: Sr1FilterBarBaseFragment) {
    launch {
        with(fragment.filterViewModel) {
            // If the state is null nothing is collected, and if the adapter is missing or not a
            // SearchKeyAdapter the whole update is skipped.
            searchKeysState?.collectLatest { list ->
                (fragment.filterBinding?.searchKeyList?.adapter as? SearchKeyAdapter<SearchKeyDisplay>)?.run {
                    submitList(list.orEmpty())
                    fragment.filterBinding?.guidedSearchListScrollhost?.visibility
                    // A null or empty list hides both views, and the adapter receives an empty
                    // list in place of null.
                    fragment.filterBinding?.guidedSearchListScrollhost?.isVisible =
                        list.isNullOrEmpty().not()
                    fragment.filterBinding?.guideSearchDivider?.isVisible =
                        list.isNullOrEmpty().not()
                }
            }
        }
    }
}
