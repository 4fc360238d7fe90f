/*
 * Applies a filter-bar option to the current search results with a cap. The check handed to
 * applyFilter returns true once selectedCount reaches 5 (4 gives false), and then launches a
 * coroutine that emits the limit message. Filtered results go to the result updater.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel

import kotlinx.coroutines.launch

import unnamed.SearchKeyFilters

class LocationFilterOptionAction(private val vm: Sr1FilterLayerViewModel, private val option: FilterBarOptionModel) : Function0<Unit> {
  override fun invoke() {
    vm.getSearchResultsFlow()?.value?.let {
      SearchKeyFilters.applyFilter(it, vm.getApplication<Application>(), option.searchKey, option.name, vm.getSelectedKeys(), vm.getFilterTag(), {
        val maxOverLimit = vm.selectedCount >= 5
        if(maxOverLimit) {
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
