/*
 * Passes one advanced-search event to SearchTracker.trackSearch in a coroutine on the fragment's
 * lifecycle scope, using the search keys currently held in the view model and the fragment's
 * result count.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.lifecycleScope
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlinx.coroutines.launch
import unnamed.SearchResultNavigator
import unnamed.SearchTracker

fun FilterFragment.trackAdvancedSearch(flag: Int) = lifecycleScope.launch {
    // Without a super activity no event is tracked.
    val superActivity = getNorviTixSuperActivity() ?: return@launch
    // No position is passed here. flag alone drives mCallAPIOfGoogle: zero turns it off, and any
    // other value turns it on unless the search result is on top.
    SearchTracker.trackSearch(
            superActivity,
            mScreenName = GAScreenNameEnum.AdvSearchSR1Page,
            mActionGroup = GAActionGroupEnum.SearchRelated,
            mActionName = GAActionNameEnum.SEARCHADV,
            mLabelName = "Advance",
            mInstantValue = filterViewModel.isMMS(filterViewModel.realSelectedFilterSearchKey),
            mSearchKeyword = filterViewModel.realSelectedFilterSearchKey,
            mCallAPIOfGoogle = flag != 0 && !SearchResultNavigator.isSearchResultOnTop(),
            mResultCount = resultCount
        )
}
