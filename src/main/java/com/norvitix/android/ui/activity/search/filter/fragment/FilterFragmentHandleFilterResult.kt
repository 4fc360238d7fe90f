/*
 * Handles an ActivityResult for FilterFragment in a coroutine on its lifecycle scope. It first
 * stores the chosen search keys in the view model, then branches on the fragment's apiEntryPoint
 * argument. For entry points 0, 33, 12, 13 and 1000, a result whose data has EXTRA_GOTO_SR1 set to
 * true leads to a SearchTracker call. For any other entry point, such a result hands the keys back
 * to the hosting activity and finishes it.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

import kotlinx.coroutines.launch

import unnamed.SearchResultNavigator
import unnamed.SearchTracker

fun FilterFragment.handleFilterResult(list: List<SearchKeyInfo>?, result: ActivityResult) = lifecycleScope.launch{
    // A null list is stored as an empty list, so later reads of the selected keys never see null
    // from this call.
    filterViewModel.setSelectedFilterSearchKey(list ?: emptyList())
    // Both a missing argument bundle and a missing key give 0, which takes the first branch.
    when (val apiEntryPoint = arguments?.getInt("apiEntryPoint") ?: 0) {
        0,
        33,
        12,
        13,
        1000 -> {
            result.data?.let { intent ->
                if (intent.getBooleanExtra("EXTRA_GOTO_SR1", false)) {
                    if (apiEntryPoint == 0) {
                        SearchResultNavigator.setFromQuickSearch(false)
                    }
                    // With no super activity the coroutine stops here without tracking, though the
                    // quick-search flag may already have been reset.
                    val superActivity = getNorviTixSuperActivity() ?: return@launch
                    // mCallAPIOfGoogle is true only when the entry point is nonzero and the search
                    // result is not on top, so entry point 0 never sets it.
                    SearchTracker.trackSearch(
                        superActivity,
                        mScreenName = GAScreenNameEnum.AdvSearchSR1Page,
                        mActionGroup = GAActionGroupEnum.SearchRelated,
                        mActionName = GAActionNameEnum.SEARCHADV,
                        mLabelName = "Advance",
                        mInstantValue = filterViewModel.isMMS(filterViewModel.realSelectedFilterSearchKey),
                        mSearchKeyword = filterViewModel.realSelectedFilterSearchKey,
                        mCallAPIOfGoogle = apiEntryPoint != 0 && !SearchResultNavigator.isSearchResultOnTop(),
                        mPosition = arguments?.getInt("EXTRA_POS") ?: 0,
                        mResultCount = resultCount
                    )
                }
            }
        }
        else -> {
            result.data?.let { intent ->
                if (intent.getBooleanExtra("EXTRA_GOTO_SR1", false)) {
                    // The keys go into the Intent as an ArrayList, and a null list puts a null
                    // extra.
                    Intent().apply {
                        putExtra(
                            "searchKey",
                            list?.let { ArrayList(it) }
                        )
                        // If the fragment is detached, activity is null, so no result is set and
                        // nothing is finished.
                        activity?.setResult(Activity.RESULT_OK, this)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
