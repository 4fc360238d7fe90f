/*
 * Base for filter option sub-view models. Subclasses supply the category and option list states.
 * Toast text goes out through a shared flow, and the latest category click is kept as a key and
 * flag pair.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class FilterOptionBaseSubViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Has no replay, so a toast emitted while nothing is collecting is lost.
     */
    protected val _showToast = MutableSharedFlow<String>()
    val showToast = _showToast.asSharedFlow()
    abstract val categoryOptionListItemUiState: StateFlow<List<FilterCategoryOptionListItemUiState>?>
    abstract val optionListItemUiState: StateFlow<List<FilterListItemUiState>?>

    /**
     * Starts as an empty key with true, and a repeated equal pair emits nothing new.
     */
    protected val _onCateGoryItemClick = MutableStateFlow(Pair("", true))
    fun onCateGoryItemClick(pair: Pair<String, Boolean>) {
        _onCateGoryItemClick.update { pair }
    }

    val onCateGoryItemClick: StateFlow<Pair<String, Boolean>> = _onCateGoryItemClick.asStateFlow()
}
