/*
 * Routes each key emitted by the filter view model to a location or food option screen launched
 * through searchLauncher. Every run dismisses the filter layer and calls prepareFilter before
 * selections are read, and clears isLoading before launching.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.ui.activity.search.filter.activity.FilterFoodOptionActivity
import com.norvitix.android.ui.activity.search.filter.activity.FilterLocationOptionActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun Sr1FilterBarBaseFragment.collectKeyFlow() {
    filterViewModel.keyFlow.collectLatest { key ->
        Sr1FilterLayerFragment.dismiss(childFragmentManager)
        filterViewModel.prepareFilter()
        val fragment = this@collectKeyFlow
        // Only the exact key "84_84" opens the location screen; every other key, including
        // unexpected ones, opens the food screen.
        when (key) {
            "84_84" -> { // location
                val ctx = context ?: return@collectLatest
                // Search keys come from the activity view model's current flow value, falling back
                // to an empty list when the view model is absent or the value is null.
                val intent = FilterLocationOptionActivity.createIntent(
                    ctx,
                    ArrayList(activityViewModel?.getSearchKeysFlow()?.value ?: emptyList<SearchKeyInfo>()),
                    filterViewModel.filterSelections?.let { ArrayList(it) },
                    categoryId,
                    true,
                    true,
                    true
                )
                fragment.isLoading = false
                fragment.searchLauncher.launch(intent)
            }

            else -> { // food
                val ctx = context ?: return@collectLatest
                val intent = FilterFoodOptionActivity.createIntent(
                    ctx,
                    ArrayList(activityViewModel?.getSearchKeysFlow()?.value ?: emptyList<SearchKeyInfo>()),
                    filterViewModel.filterSelections?.let { ArrayList(it) },
                    categoryId,
                    true,
                    true,
                    true
                )
                fragment.isLoading = false
                fragment.searchLauncher.launch(intent)
            }
        }
    }
}
