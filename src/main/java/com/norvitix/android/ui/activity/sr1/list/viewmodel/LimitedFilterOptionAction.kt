/*
 * Applies a filter-bar option to the current search results with a selection cap and sends the
 * filtered list to the view model's result updater. Nothing runs if the results flow or its value
 * is null.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel

import kotlinx.coroutines.launch

import unnamed.SearchKeyFilters

class LimitedFilterOptionAction(private val vm: Sr1FilterLayerViewModel, private val option: FilterBarOptionModel) : Function0<Unit> {
  override fun invoke() {
    vm.getSearchResultsFlow()?.value?.let {
      SearchKeyFilters.applyFilter(it, vm.getApplication<Application>(), option.searchKey, option.name, vm.getSelectedKeys(), vm.getFilterTag(), {
        // Reports whether the selection limit is reached and shows the limit message if so
        val maxOverLimit = vm.selectedCount >= 5
        // For example, selectedCount 4 gives false and 5 gives true.
        if(maxOverLimit) {
          // Emit suspends, so it is launched in viewModelScope, and the check returns at once
          // without waiting for it.
          vm.viewModelScope.launch {
            vm.getMessageFlow().emit(vm.getApplication<Application>().getString(R.string.maximun_selection_location, 5))
          }
        }
        maxOverLimit
      }, {
        vm.getResultUpdater().invoke(it)
      })
    }
  }
}
