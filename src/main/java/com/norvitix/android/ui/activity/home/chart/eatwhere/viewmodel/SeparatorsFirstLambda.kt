/*
 * Sends one analytics impression per POI result index. The first call for an index builds an event
 * label and screen name, then sends the event from an IO coroutine in the view model's scope.
 * Later calls for that index return at once. The record of tracked indices lives in the view
 * model, so the once-only rule covers every instance built with that view model.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
internal class SeparatorsFirstLambda(
    private val viewModel: HomeExploreEatWhereViewModel,
    private val poi: PoiLightModel
) : (Int, Int) -> Unit {

    override fun invoke(mediaId: Int, photoId: Int) {
        // Each item's impression is tracked only once
        val contains = HomeExploreEatWhereViewModel.getTrackedImpressionIndices(viewModel).contains(poi.indexInResponse)
        // The check is read before the add, so it sees only earlier calls, and the add runs either
        // way.
        HomeExploreEatWhereViewModel.getTrackedImpressionIndices(viewModel).add(poi.indexInResponse)
        if (contains) {
            return
        }
        val searchType = if (HomeExploreEatWhereViewModel.isPhotoSearch(viewModel)) "PhotoSR1" else "Explore"
        // A positive media id wins. For example, (0, 42) gives "PhotoId:42" and (7, 42) gives
        // "MediaId:7".
        val mediaLabel = if (mediaId > 0) "MediaId:$mediaId" else "PhotoId:$photoId"
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 1-based page of the item, 15 items per page
                val page = (poi.indexInResponse + 15) / 15
                // isExplore and the final fallback both pick the Explore tag, so only photo search
                // and home explore change the screen name, which ends in the page number.
                val screenName = "" + HomeExploreEatWhereViewModel.getScreenNamePrefix(viewModel) +
                    (if (HomeExploreEatWhereViewModel.isPhotoSearch(viewModel)) GAScreenNameEnum.PhotoSR1Page.gaTagName
                    else if (HomeExploreEatWhereViewModel.isHomeExplore(viewModel)) GAScreenNameEnum.HomeExplore.gaTagName
                    else if (HomeExploreEatWhereViewModel.isExplore(viewModel)) GAScreenNameEnum.Explore.gaTagName
                    else GAScreenNameEnum.Explore.gaTagName) + page
                val tracker = AnalyticsTracker.getInstance()
                val context = HomeExploreEatWhereViewModel.getAppContext(viewModel)
                val category = (if (HomeExploreEatWhereViewModel.isPhotoSearch(viewModel))
                    GAActionGroupEnum.SearchRelated else GAActionGroupEnum.ExploreRelated).gaTagName!!
                val action = (if (HomeExploreEatWhereViewModel.isPhotoSearch(viewModel))
                    GAActionNameEnum.IMPRESSIONPHOTO else GAActionNameEnum.IMPRESSIONEXPLORE).gaTagName!!
                // The label reads like "CityID:3;Sr:Explore;PhotoId:42".
                tracker.trackEvent(
                    context,
                    category,
                    action,
                    "CityID:" + HomeExploreEatWhereViewModel.getCityId(viewModel) + ";Sr:" + searchType + ";" + mediaLabel,
                    screenName
                )
            }
        }
    }
}
