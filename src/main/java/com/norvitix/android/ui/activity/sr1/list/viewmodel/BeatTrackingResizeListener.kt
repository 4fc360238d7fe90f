/*
 * Forwards each received SearchKeyInfo list unchanged to the model's onSearchKeysSelected
 * callback, with the same body as BeatTrackingNumListener and ResizeListener.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

class BeatTrackingResizeListener(
    private val model: Sr1FilterLayerViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(data: List<SearchKeyInfo>) {
        Sr1FilterLayerViewModel.getOnSearchKeysSelected(model).invoke(data)
    }
}
