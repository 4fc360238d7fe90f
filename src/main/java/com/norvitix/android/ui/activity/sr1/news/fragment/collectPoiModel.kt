package com.norvitix.android.ui.activity.sr1.news.fragment

import com.norvitix.android.network.models.PoiModel

import unnamed.getAuthRequestContext

/**
 * Hands a non-null POI model and its region id on to the fragment handler
 * @param poiModel
 */
internal suspend fun collectPoiModel(fragment: NewsSr1Fragment, poiModel: PoiModel?) {
    // A null model is dropped, so the handler never receives a null POI.
    poiModel?.let { poiNews ->
        fragment.getAuthRequestContext(poiNews.regionId, poiNews)
    }
}
