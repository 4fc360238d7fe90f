package com.norvitix.android.ui.activity.voting

import unnamed.TagName

// Keeps headers and only those POI items whose id is not excluded.
class DownloadFilter(
    private val fragment: VotingSr1ListingFragment
) {
    operator fun invoke(item: TagName.ListItem): Boolean {
        if (item is TagName.Header) return true
        // Items that are neither headers nor POI items are dropped.
        val poiItem = item as? TagName.PoiItem ?: return false
        val excludedIds = fragment.excludedIds
        return poiItem.poiId !in excludedIds
    }
}
