/*
 * Each value is split into poi, position and page, and collectLatest cancels tracking still
 * running for an older value once a newer one arrives.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import unnamed.PoiTracker

/**
 * Passes each POI from the view model's POI flow, debounced by 300 ms, to [PoiTracker]
 * and, inside [Sr1PagerActivity], records the POI id.
 */
internal class DebouncedPoiCollector(private val fragment: HomeExploreEatWhereFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        // A value is passed on only after 300 ms with no newer one, so a rapid burst reports just
        // its last POI.
        fragment.eatWhereViewModel
            .resultFlow
            .debounce(300)
            .collectLatest { (poi, position, page) ->
                PoiTracker.trackPoi(
                    fragment,
                    HomeExploreEatWhereFragment.sourceFragment(fragment),
                    poi,
                    position,
                    page,
                    if (HomeExploreEatWhereFragment.isPhotoSearch(fragment)) "PhotoSR1" else "Explore",
                    HomeExploreEatWhereFragment.recordTimeStamp(fragment)
                )
                // Under any other host the POI is only tracked, and selectedIds stays unchanged.
                if (fragment.activity is Sr1PagerActivity) {
                    fragment.selectedIds.add(poi.poiId)
                }
            }
    }
}
