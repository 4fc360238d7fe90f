/*
 * Replaces the view model's selected search keys with the chosen food types, and nothing from the
 * old state is kept.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.flow.update

internal class TypeOfFoodSelectionUpdater(
    private val viewModel: FilterViewModel
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(selectedTypeOfFoods: List<SearchKeyInfo>) {
        viewModel._selectedFilterSearchKey.update { selectedTypeOfFoods }
    }

}
