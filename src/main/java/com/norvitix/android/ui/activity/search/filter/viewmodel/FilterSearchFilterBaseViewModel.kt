/*
 * Keeps the search-box keyword and the click step shared by filter screens, while the selected
 * keys live outside and are reached only through the constructor's flow and callbacks. Subclasses
 * supply the rows and the same-group rule, and the protected onItemClick either emits a limit
 * toast or hides the keyboard and forwards the key.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.SearchKeyUtils

abstract class FilterSearchFilterBaseViewModel(
    private val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
    private val updateSelectedSearchKey: (newKey: String, singleSelection: Boolean) -> Unit,
    private val restoreSelectedSearchKey: (selectedKeyword: List<SearchKeyInfo>) -> Unit,
    private val getSelectedCount: () -> Int,
    handle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {
    companion object {
        const val DEBOUNCE = 200L
    }

    protected val context by lazy { getApplication<Application>() }

    /**
     * Backed by SavedStateHandle under "keyword" with an empty default, so the text survives
     * process recreation.
     */
    val keyword = handle.getLiveData("keyword", "")

    /**
     * Blank means empty or whitespace only, so a keyword of spaces also hides the clear button.
     */
    val clearKeywordBtnVisible = keyword.map { if (it!!.isBlank()) View.GONE else View.VISIBLE }


    /**
     * Neither event flow has replay, so events emitted while nothing collects are dropped.
     */
    private val _showToast = MutableSharedFlow<String>()
    val showToast = _showToast.asSharedFlow()

    private val _hideKeyBoard = MutableSharedFlow<Boolean>()
    val hideKeyBoard = _hideKeyBoard.asSharedFlow()

    abstract val uiStateList: StateFlow<List<FilterSearchFilterListItemUiState>?>

    /**
     * Snapshot of the selection taken at construction, where a null flow gives an empty list, so a
     * later restore puts back this set.
     */
    private val originalSelectedFilterSearchKey = selectedFilterSearchKey?.value ?: emptyList()

    abstract fun selectedInSameGroup(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        searchKey: String
    ): Boolean

    fun restoreSelectedFilterSearchKey() {
        restoreSelectedSearchKey(originalSelectedFilterSearchKey.toList())
    }

    protected fun onItemClick(searchKey: String?) {
        searchKey ?: return
        // The click is blocked only when all three checks hold: the dispatch result is not true, 5
        // or more keys are selected, and the key is outside their groups. With 4 selected, nothing
        // is blocked.
        if (selectedFilterSearchKey?.value?.let {
                SearchKeyUtils.dispatch(
                    arrayOf<Any?>(it, searchKey),
                    1305772743,
                    -1305772741,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            } != true
            && getSelectedCount() >= 5
            && selectedInSameGroup(selectedFilterSearchKey?.value ?: emptyList(), searchKey).not()
        ) {
            viewModelScope.launch {
                _showToast.emit(
                    getApplication<Application>().getString(
                        R.string.maximun_selection_location,
                        5
                    )
                )
            }
            return
        }

        // A permitted click hides the keyboard, then forwards the key with singleSelection false.
        viewModelScope.launch {
            _hideKeyBoard.emit(true)
        }

        updateSelectedSearchKey(searchKey, false)
    }
}
