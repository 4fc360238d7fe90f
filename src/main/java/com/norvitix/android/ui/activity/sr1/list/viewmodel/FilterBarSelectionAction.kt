/*
 * Turns a tap on one filter-bar option into an action on the shared view model, choosing the
 * action by the option's filterId. Calls made through viewModelScope.launch are not awaited by
 * invoke. The "43_43" branch and options without sub-options open a keyword dialog built from the
 * view model's searchKeywordList, optionList and selectedOptions, and hand its result back through
 * onSearchKeywordSelected. Every other option toggles selectedFilterId and then emits that option.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.FilterBarOptionModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.containsSearchKey
import unnamed.showPromotionDishFilterDialog

internal class FilterBarSelectionAction(
    private val option: FilterBarOptionModel,
    private val viewModel: Sr1FilterBarBaseFragmentViewModel,
    private val optionList: List<FilterBarOptionModel>,
) : () -> Unit {
    override fun invoke() {
        when (option.filterId) {
            "95_95" -> viewModel.viewModelScope.launch {
                viewModel.showBestReviewDialog()
            }

            "84_84", "85_85" -> viewModel.viewModelScope.launch {
                viewModel.clearSRLFilter(option)
            }

            "25_25" -> viewModel.viewModelScope.launch {
                viewModel.resetAllFilterCount(option)
            }

            "43_43" -> {
                // This is true only when searchKeywordList, its value and the containsSearchKey
                // check are all non-null and true; a null list gives false and takes the else
                // branch.
                val isThisDish = viewModel.searchKeywordList?.value?.containsSearchKey(option.searchKey) == true

                if (isThisDish) {
                    viewModel.searchKeywordList?.value?.let {
                        // The dialog result goes back with isThisDish, which is always true on
                        // this path.
                        it.showPromotionDishFilterDialog(
                            viewModel.context,
                            option.searchKey,
                            option.name,
                            optionList,
                            viewModel.selectedOptions.value,
                            null,
                        ) { result -> viewModel.onSearchKeywordSelected(result, isThisDish) }
                    }
                } else {
                    // clear all select
                    viewModel.clearSearchKeyWord()
                    // The refresh is not awaited, so getSearchKeyword below does not wait for it
                    // to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.refreshFilterBar()
                    }
                    viewModel.getSearchKeyword(0, option.searchKey, option.name)
                }
            }

            else ->
                if (option.options.isNullOrEmpty()) {
                    // An option with null or empty options opens the dialog directly; if
                    // searchKeywordList or its value is null, nothing happens.
                    viewModel.searchKeywordList?.value?.let {
                        it.showPromotionDishFilterDialog(
                            viewModel.context,
                            option.searchKey,
                            option.name,
                            optionList,
                            viewModel.selectedOptions.value,
                            null,
                        ) { result -> viewModel.onSearchKeywordSelected(result) }
                    }
                } else {
                    // Tapping the already selected filter deselects it
                    viewModel.selectedFilterId.update {
                        // If selectedFilterId is "A" and option A is tapped, it becomes null;
                        // tapping option B sets it to "B".
                        if (option.filterId == viewModel.selectedFilterId.value) null else option.filterId
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.emitSelectedOptions(option)
                    }
                }
        }
    }
}
