/*
 * Sends a boost as one of two events. Without a positive landmarkId it emits a new PoiModel that
 * carries the boost's ids. Otherwise it merges the boost's search key into the current keywords
 * and emits them as a filter or sort event, as chosen by isBoostAllowed.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import unnamed.Keyword

internal class PoiBoostEmitter(
    private val boost: QuickSearchBoostModel,
    private val viewModel: QuickSearchViewModel,
) {
    suspend operator fun invoke() {
        if (boost.landmarkId <= 0) {
            val poiModel = PoiModel()
            poiModel.poiId = boost.poiId
            poiModel.boostId = boost.boostId
            poiModel.isBoosted = boost.isBoosted
            QuickSearchViewModel.getPoiEvents(viewModel).emit(poiModel)
            return
        }

        // The copy lets setKeyWord change a new list while the list held in the state stays
        // unchanged.
        val keywords = ArrayList(QuickSearchViewModel.getSearchKeysState(viewModel).value)
        Keyword.setKeyWord(keywords, boost.searchKey, boost.name ?: "")
        val emitFilter = QuickSearchViewModel.isBoostAllowed(viewModel, boost.isMMS, boost.searchKey)
        if (emitFilter) {
            QuickSearchViewModel.getFilterEvents(viewModel).emit(Pair(91, keywords))
        } else {
            QuickSearchViewModel.getSortEvents(viewModel).emit(Pair(91, keywords))
        }
    }
}
