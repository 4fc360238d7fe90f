/*
 * Handles each shortlist emission by asking the view model to refresh titles.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

internal class PoiListCollector(
    private val fragment: VotingSr1ListingFragment
) : suspend (ArrayList<PoiModel>) -> Unit {

    override suspend fun invoke(poiModelArrayList: ArrayList<PoiModel>) {
        // Empty lists and a null view model skip the refresh.
        if (poiModelArrayList.isNotEmpty()) {
            val viewModel = fragment.viewModel
            viewModel?.refreshTitles()
        }
    }
}
