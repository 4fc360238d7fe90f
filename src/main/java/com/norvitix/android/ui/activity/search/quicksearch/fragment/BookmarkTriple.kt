package com.norvitix.android.ui.activity.search.quicksearch.fragment

import android.view.View
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import unnamed.QuickSearchNavigation

// Remembers the anchor view and POI, then hands the bookmark categories on.
fun QuickSearchFragment.bookmarkTriple(triple: Triple<View, PoiBookmarkCategoryRootModel, PoiModel>) {
    // Stored before bookmarkPoi is called, so anything reading these fields sees this triple.
    bookmarkAnchorView = triple.first
    currentRegionId = triple.third
    // isBookmarkedState is passed unchanged.
    QuickSearchNavigation.bookmarkPoi(this, triple.second, triple.third, isBookmarkedState)
}
