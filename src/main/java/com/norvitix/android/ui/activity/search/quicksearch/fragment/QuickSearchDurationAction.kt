/*
 * Passes the latest PoiModel, which may be null, to QuickSearchActions.onPoiUpdated together with
 * this fragment and its searchContext.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import com.norvitix.android.network.models.PoiModel

import unnamed.QuickSearchActions

internal suspend fun QuickSearchFragment.quickSearchDurationAction(list: PoiModel?) {
    QuickSearchActions.onPoiUpdated(this, this.searchContext, list)
}
