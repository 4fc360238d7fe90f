/*
 * Click handler for a filter-bar option that either asks the view model to open the option or
 * applies it to the current search results, depending on its type and whether its search key is
 * already present.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application

import com.norvitix.android.network.models.FilterBarOptionModel

import unnamed.SearchKeyFilters

class CheckedFilterOptionAction(private val vm: Sr1FilterLayerViewModel, private val option: FilterBarOptionModel) : Function0<Unit> {
  override fun invoke() {
    // Falls back to false when the flow or its value is null, so a type 43 option then opens
    // instead of filtering.
    val shouldFilterToDefaultValue = vm.getSearchResultsFlow()?.value?.let {
      SearchKeyFilters.containsSearchKey(it, option.searchKey)
    } ?: false

    // Type 43 options whose key is not yet in the list are handed to the view model
    if (option.type == 43 && !shouldFilterToDefaultValue) {
      vm.openFilterOption(option.searchKey, option.name)
    } else {
      vm.getSearchResultsFlow()?.value?.let {
        SearchKeyFilters.applyFilter(it, vm.getApplication<Application>(), option.searchKey, option.name, vm.getSelectedKeys(), vm.getFilterTag(), null, {
          vm.getResultUpdater().invoke(it)
        })
      }
    }

  }
}
