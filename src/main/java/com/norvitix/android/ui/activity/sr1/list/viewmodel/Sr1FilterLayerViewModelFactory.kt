/*
 * Builds Sr1FilterLayerViewModel instances, whose constructor needs the application, a flow of
 * selected search keys, a count repository and a red-point callback, none of which a default
 * factory can supply. The saved-state base class supplies a SavedStateHandle on each create, which
 * is passed last alongside the stored dependencies.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.StateFlow
import unnamed.SearchCountRepository

@Suppress("UNCHECKED_CAST")
class Sr1FilterLayerViewModelFactory internal constructor(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val application: Application,
    private val selectedSearchKeyInfos: StateFlow<List<SearchKeyInfo>>,
    private val cursorFactory: SearchCountRepository,
    private val updateRedPoint: (List<SearchKeyInfo>) -> Unit
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Neither key nor modelClass is consulted; the result is cast to T, so callers must
        // request Sr1FilterLayerViewModel.
        return Sr1FilterLayerViewModel(
            application,
            selectedSearchKeyInfos,
            cursorFactory,
            updateRedPoint,
            handle
        ) as T
    }
}
