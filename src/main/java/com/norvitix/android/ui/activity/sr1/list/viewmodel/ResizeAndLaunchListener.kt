/*
 * Hands the received keys to the model's onSearchKeysSelected callback first. It then launches
 * EmitTrueAction in viewModelScope, so true is emitted only after that callback returns.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.launch

class ResizeAndLaunchListener(
    private val model: Sr1FilterLayerViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(data: List<SearchKeyInfo>) {
        Sr1FilterLayerViewModel.getOnSearchKeysSelected(model).invoke(data)
        model.viewModelScope.launch { EmitTrueAction(model) }
    }
}
