/*
 * Builds the filter-bar view model for a SavedStateRegistryOwner.
 * AbstractSavedStateViewModelFactory supplies the SavedStateHandle, which starts from defaultArgs.
 * Every other constructor value is handed unchanged to the view model.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.StateFlow
import unnamed.KeyLoader
import unnamed.SearchKeyLocalizer

class SavedStateViewModelFactory internal constructor(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val flow: StateFlow<List<SearchKeyInfo>?>?,
    private val onResult: (List<SearchKeyInfo>) -> Unit,
    private val localizer: SearchKeyLocalizer,
    private val keyLoader: KeyLoader,
    private val country: CountryModel,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val application: Application,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key and modelClass and always returns a new Sr1FilterBarBaseFragmentViewModel cast
     * to T. So this factory should only be asked for that class. The handle is passed as the sixth
     * argument, between country and flagOne.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return Sr1FilterBarBaseFragmentViewModel(
            flow,
            onResult,
            localizer,
            keyLoader,
            country,
            handle,
            flagOne,
            flagTwo,
            application
        ) as T
    }
}
