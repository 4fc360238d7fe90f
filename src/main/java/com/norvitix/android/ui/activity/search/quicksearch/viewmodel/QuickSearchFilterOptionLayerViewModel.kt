/*
 * Tracks which search keys are selected in a quick-search filter layer and exposes them as button
 * UI state. The saved state supplies the position, the starting keys, the filter models and the
 * hide options, and only the key list changes after that. filterButtons is derived from
 * searchKeys, and anySelected is derived from filterButtons, so every update to searchKeys reaches
 * both. Clicking a button hands the current keys to filterClick, and its callback writes the
 * result back into searchKeys.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import unnamed.applyReservationRule
import unnamed.containsSearchKey
import unnamed.defaultSharingStarted
import unnamed.filterClick
import unnamed.filterForDisplay
import unnamed.isSelect

class QuickSearchFilterOptionLayerViewModel @Inject constructor(
    savedState: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application) {

    private val appContext = getApplication<Application>()
    /**
     * Defaults to 0 when absent, and pos == 0 is the flag passed to filterForDisplay in both
     * places it is used.
     */
    private val pos = savedState.get<Int>("EXTRA_POS") ?: 0
    /**
     * Falls back to an empty list when the "searchKey" entry is missing.
     */
    private val searchKeys = MutableStateFlow<List<SearchKeyInfo>>(savedState.get<List<SearchKeyInfo>>("searchKey")?.toMutableList() ?: mutableListOf())
    private val filterModels = savedState.get<List<FilterBarOptionModel>>("EXTRA_FILTER_MODEL") ?: emptyList()
    private val hideOptions = savedState.get<List<HideAndSelectedSearchOptionModel>>("EXTRA_HIDE_OPTIONS_MODEL") ?: emptyList()

    /**
     * Each emission rebuilds every button, and each button's selection is read from
     * searchKeys.value at the time of mapping.
     */
    val filterButtons: StateFlow<List<FilterButtonUiState>> = searchKeys
        .map { list ->
            list
                .filterForDisplay(pos == 0)
                .map { qsf -> qsf.toFilterButton() }
                .toList()
        }
        .stateIn(viewModelScope, defaultSharingStarted(), emptyList())

    val anySelected: StateFlow<Boolean> = filterButtons
        .map { buttons -> buttons.any { it.isSelect } }
        .stateIn(viewModelScope, defaultSharingStarted(), false)

    /**
     * The sort key is !isSelect, so selected keys (false) come first, and sortedWith keeps the
     * existing order within each group: [A unselected, B selected] gives [B, A].
     */
    fun sortedSearchKeys() = searchKeys.value.sortedWith(compareBy({ !it.isSelect }))

    // Deselects the displayed keys and puts them ahead of the remaining ones.
    fun clearSelectedKeys() {
        val keysToRemove = searchKeys.value.filterForDisplay(pos == 0).toMutableList()
        // subtract returns a Set, so matching uses SearchKeyInfo equality and duplicate remaining
        // keys collapse into one.
        val keysToKeep = searchKeys.value.subtract(keysToRemove.toSet())
        keysToRemove.forEach { filterKey ->
            keysToRemove[keysToRemove.indexOf(filterKey)] = filterKey.copy(isSelect = false)
        }
        // A single update makes collectors see one emission containing both groups.
        searchKeys.update { keysToRemove + keysToKeep }
    }

    private fun SearchKeyInfo.toFilterButton() = FilterButtonUiState(
        null,
        name = name,
        searchKey = searchKey,
        isSelect = searchKeys.value.isSelect(searchKey),
        false,
        onClick = {
            searchKeys.value.filterClick(
                application = appContext,
                searchKey = searchKey,
                name = name,
                filterModels = filterModels,
                hideOptions = hideOptions,
                null,
                updateSearchKeys = { newKeys ->
                    searchKeys.update {
                        // Reservation keys need extra handling before being stored.
                        if (newKeys.containsSearchKey("tmReservation")) newKeys.toMutableList().applyReservationRule() else newKeys
                    }
                }
            )
        }
    )

    companion object {
        const val MAX_FILTER_COUNT = 8
    }
}
