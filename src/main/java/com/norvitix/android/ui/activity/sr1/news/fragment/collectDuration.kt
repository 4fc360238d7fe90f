package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect the latest POI model from the duration flow
 */
internal suspend fun collectDuration(fragment: NewsSr1Fragment) {
    // A newer model cancels handling of the previous one if still suspended.
    fragment.getJSHierarchy().dstDuration().collectLatest { poiModel ->
        collectPoiModel(fragment, poiModel)
    }
}
