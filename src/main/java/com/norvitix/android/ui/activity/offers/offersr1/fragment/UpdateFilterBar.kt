/*
 * Logs the hide-and-selected options, then forwards both payload lists to onFilterBarDataLoaded
 * with false and null; a null payload sends two nulls.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.belritec.util.Log

internal suspend fun OfferSr1Fragment.updateFilterBar(
    payload: Pair<List<FilterBarOptionModel>, List<HideAndSelectedSearchOptionModel>?>?
) {
    Log.d("OfferSr1", "updateFilterBar: ${payload?.second}")
    onFilterBarDataLoaded(false, payload?.first, payload?.second, null)
}
