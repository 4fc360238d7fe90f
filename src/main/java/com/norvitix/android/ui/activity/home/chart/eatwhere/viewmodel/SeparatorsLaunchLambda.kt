/*
 * Launches a coroutine in the view model's scope that picks a POI's media and fetches related POIs
 * with the given flag. It then emits the POI id, the media and the converted related POIs as one
 * triple on the POI-media flow.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.PoiLightModel
import kotlinx.coroutines.launch

internal class SeparatorsLaunchLambda(
    private val viewModel: HomeExploreEatWhereViewModel,
    private val poi: PoiLightModel,
    private val requestFlag: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            val flow = HomeExploreEatWhereViewModel.getPoiMediaFlow(viewModel)
            val poiId = poi.poiId
            // Videos take precedence over photos when there are any
            val media = poi.exploreVideos?.takeIf { it.isNotEmpty() } ?: poi.explorePhotos
            val pois = HomeExploreEatWhereViewModel.getRepository(viewModel).fetchRelatedPois(requestFlag)
            // If fetchRelatedPois returns null, the third element is null rather than an empty
            // list.
            flow.emit(Triple(poiId, media, pois?.map { it.toPoiModel() }))
        }
    }
}
