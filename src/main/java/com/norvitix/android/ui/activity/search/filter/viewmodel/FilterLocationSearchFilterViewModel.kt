/*
 * Builds the location list for a search filter screen by matching a typed keyword against every
 * localized name in landmark metadata. The debounced keyword, the selected search keys and the
 * metadata are combined, and each emission rebuilds the item UI states that are returned as
 * uiStateList. Item clicks go to the base class's onItemClick, and the same-group check asks the
 * location-group use case with the current metadata. A companion factory builds the model with its
 * SavedStateHandle.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import unnamed.FlowSharing
import unnamed.IsSelectedInSameLocationGroupUseCase
import unnamed.SearchKeyUtils

/**
 * The selected-key flow may be null; the keyword filter then combines with a one-shot flow holding
 * an empty list.
 */
class FilterLocationSearchFilterViewModel(
    private val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>?>?,
    private val updateSelectedSearchKey: (String, Boolean) -> Unit,
    private val restoreSelectedSearchKey: (List<SearchKeyInfo>) -> Unit,
    private val isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase,
    private val metadata: List<SearchLandmarkMetaDataModel>?,
    private val getSelectedCount: () -> Int,
    private val handle: SavedStateHandle,
    application: Application,
) : FilterSearchFilterBaseViewModel(
    // The base takes the same flow, typed without null lists.
    @Suppress("UNCHECKED_CAST") (selectedFilterSearchKey as StateFlow<List<SearchKeyInfo>>?),
    updateSelectedSearchKey,
    restoreSelectedSearchKey,
    getSelectedCount,
    handle,
    application
) {
    /**
     * Metadata is held in a state flow so it can be combined with the keyword and also read
     * directly in selectedInSameGroup.
     */
    private val _metadata = MutableStateFlow(metadata)
    /**
     * Null metadata is passed to the use case as an empty list, so the use case never gets null.
     */
    override fun selectedInSameGroup(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        searchKey: String
    ) = isSelectedInSameLocationGroupUseCase(
        _metadata.value ?: emptyList(), selectedFilterSearchKey, searchKey
    )

    // filter by keyword
    private val _locationList =
        combine(
            keyword.asFlow().debounce(200).distinctUntilChanged(),
            selectedFilterSearchKey ?: flow<List<SearchKeyInfo>?> { emit(emptyList()) },
            _metadata
        ) { keyword, selectedFilterSearchKey, metadata ->
            if (keyword!!.trim().isBlank()) return@combine emptyList()
            // A blank keyword has already returned an empty list here; null metadata makes the
            // whole result null instead.
            metadata?.filter {
                // Drops entries whose name dictionary or its values are null or empty.
                it.nameLangDict?.values?.let {
                    if (it.isNullOrEmpty()) {
                        return@filter false
                    }
                } ?: return@filter false
                // Matching is a case-insensitive substring test on any language's name, lowercased
                // with Locale.ROOT so it does not depend on the device locale; for example, "tow"
                // matches "Tokyo Tower".
                for (name in it.nameLangDict!!.values) {
                    if (name.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))) {
                        return@filter true
                    }
                }
                false
            }?.map { data ->
                val id = data.searchKey ?: ""
                // Only the name under the resource-defined dictionary key is shown, so an item can
                // match on another language's name and still display an empty name.
                val name =
                    data.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)) ?: ""
                // After mapping, the first item seen for each name is kept, and then the first for
                // each search key.
                FilterSearchFilterListItemUiState(
                    name = name,
                    searchKey = id,
                    isEnable = isEnable(metadata, selectedFilterSearchKey, id),
                    isSelect = SearchKeyUtils.dispatch(
                        arrayOf<Any?>(selectedFilterSearchKey, id),
                        1305772743,
                        -1305772741,
                        System.currentTimeMillis().toInt()
                    ) as Boolean,
                    onClick = { onItemClick(data.searchKey) }
                )
            }?.distinctBy { it.name } // filter duplicate name
                ?.distinctBy { it.searchKey } // filter duplicate id
        }.stateIn(viewModelScope, FlowSharing.getSharingStarted(), null)

    private fun isEnable(
        metaData: List<SearchLandmarkMetaDataModel>?,
        selectedFilterSearchKey: List<SearchKeyInfo>?,
        searchKey: String,
    ): Boolean {
        return true
    }

    /**
     * Null until the combined flow first emits, because stateIn starts from null.
     */
    override val uiStateList: StateFlow<List<FilterSearchFilterListItemUiState>?>
        get() = _locationList

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            application: Application,
            owner: SavedStateRegistryOwner,
            selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>?>?,
            updateSelectedSearchKey: (String, Boolean) -> Unit,
            restoreSelectedSearchKey: (List<SearchKeyInfo>) -> Unit,
            isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase,
            metadata: List<SearchLandmarkMetaDataModel>?,
            getSelectedCount: () -> Int,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                // The key and modelClass are not checked and this view model is always returned
                // with an unchecked cast, so the factory must only be asked for this type.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return FilterLocationSearchFilterViewModel(
                        selectedFilterSearchKey,
                        updateSelectedSearchKey,
                        restoreSelectedSearchKey,
                        isSelectedInSameLocationGroupUseCase,
                        metadata,
                        getSelectedCount,
                        handle,
                        application
                    ) as T
                }
            }
    }
}
