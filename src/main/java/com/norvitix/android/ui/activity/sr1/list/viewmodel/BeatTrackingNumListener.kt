/*
 * Forwards each received SearchKeyInfo list unchanged to the model's onSearchKeysSelected
 * callback; SeparatorStateAction passes it as its dispatch listener.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

class BeatTrackingNumListener(private val model: Sr1FilterLayerViewModel) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(data: List<SearchKeyInfo>) {
        Sr1FilterLayerViewModel.getOnSearchKeysSelected(model).invoke(data)
    }
}
