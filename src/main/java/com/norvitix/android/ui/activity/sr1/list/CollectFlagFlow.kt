/*
 * Turns each flag-flow emission into a FilterActivity launch through searchLauncher. Each run
 * dismisses the filter layer and calls prepareFilter before filterSelections is read, and clears
 * isLoading before launching.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.content.Intent
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun Sr1FilterBarBaseFragment.collectFlagFlow() {
    filterViewModel.flagFlow.collectLatest { isReselected ->
        Sr1FilterLayerFragment.dismiss(childFragmentManager)
        val fragment = this@collectFlagFlow
        filterViewModel.prepareFilter()
        // A detached fragment has no context, so the emission is dropped without launching.
        val ctx = context ?: return@collectLatest
        // The mode argument checks isCollapsed first: collapsed gives 33 for any filterType,
        // otherwise 5, 6, 7 and 8 map to 12, 13, 19 and 1000, and anything else to 0.
        val intent = FilterActivity.buildIntent(
            ctx,
            ArrayList(getSearchKeys()),
            filterViewModel.filterSelections?.let {
                ArrayList(it)
            },
            RegionManager.getInstance(context ?: return@collectLatest).getCountry(categoryId)?.tmConfig,
            categoryId,
            true,
            true,
            true,
            false,
            filterType,
            if (filterViewModel.isCollapsed) 33
            else if (filterType == 5) 12
            else if (filterType == 6) 13
            else if (filterType == 8) 1000
            else if (filterType == 7) 19
            else 0,
            activityViewModel?.filterMode ?: 0,
            filterViewModel.timeStamp
        ).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        fragment.isLoading = false
        fragment.searchLauncher.launch(intent)
    }
}
