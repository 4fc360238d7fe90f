package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits true when the selected price range is narrower than the full list.
internal suspend fun collectCount(
    flow: MutableSharedFlow<Boolean>,
    fragment: Sr1FilterLayerFragment,
    list: List<CountryModel.PriceRange>
) {
    // With four ranges, indices 0 and 3 emit false; any narrower selection emits true.
    flow.emit(fragment.selectedStartIndex != 0 || fragment.selectedEndIndex != list.lastIndex)
}
