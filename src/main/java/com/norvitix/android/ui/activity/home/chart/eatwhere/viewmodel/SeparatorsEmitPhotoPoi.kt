/*
 * Converts a light POI to a full model and emits it, with an optional media id and photo id, as
 * one triple on the view model's POI-detail flow, suspending while it emits.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import kotlinx.coroutines.CoroutineScope

internal class SeparatorsEmitPhotoPoi(
    private val viewModel: HomeExploreEatWhereViewModel,
    private val poi: PoiLightModel,
    private val mediaPhoto: PhotoModel?,
    private val photo: PhotoModel?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = HomeExploreEatWhereViewModel.getPoiDetailFlow(viewModel)
        val poiModel = poi.toPoiModel()
        // Only a positive media id is passed on
        val mediaId = mediaPhoto?.mediaId?.takeIf { it > 0 }
        val photoId = photo?.photoId
        // The triple's order is POI model, media id or null, and photo id or null.
        flow.emit(Triple(poiModel, mediaId, photoId))
    }
}
