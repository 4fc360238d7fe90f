package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.checkAndHandleMicrosEmpty

@HiltViewModel
class QuickSearchViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
) : BaseViewModel() {

    /**
     * Copies the current history into a new list, so adding to or removing from it leaves the
     * flow's own list unchanged.
     */
    private fun loadLatestMicroHistory(choiceModel: ChoiceModel) = viewModelScope.launch {
        val microWaysList = ArrayList<BaseQuickSearchModel>()
        microWaysList += microWayHistorySearchModelsFlow.value

        checkAndHandleMicrosEmpty(
            microWaysList,
            choiceModel.searchKey,
            choiceModel.nameLangDict?.get(appContext.getString(R.string.name_lang_dict_key)) ?: "",
        )

        // The keyword check decides which flow gets the list; both receive the same pair.
        if (searchKeyword(false, choiceModel.searchKey)) {
            _dataSource.emit(93 to microWaysList)
        } else {
            _fallbackDataSource.emit(93 to microWaysList)
        }

        // Runs after either emit.
        updateSearchTip(
            QuickSearchTipModel(
                searchKey = choiceModel.searchKey,
                nameLangDict = choiceModel.nameLangDict,
                keyword = choiceModel.nameLangDict?.get(appContext.getString(R.string.name_lang_dict_key))
                    ?: "",
            )
        )
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            // The clear finishes before the state is updated; if it throws, the shown history
            // stays as it was.
            searchHistoryRepository.clearHistory(regionId = regionId, isSelectMode = isSelectMode)
            _historyState.update { true to emptyList() }
        }
    }

}
