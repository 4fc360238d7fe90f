/*
 * Applies a filter-bar option to the current search results and hands the filtered list to the
 * view model's result updater, passing null for the selection-limit check.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application

import com.norvitix.android.network.models.FilterBarOptionModel

import unnamed.SearchKeyFilters

class FilterOptionAction(private val vm: Sr1FilterLayerViewModel, private val option: FilterBarOptionModel) : Function0<Unit> {

  override fun invoke() {
    vm.getSearchResultsFlow()?.value?.let {
      SearchKeyFilters.applyFilter(it, vm.getApplication<Application>(), option.searchKey, option.name, vm.getSelectedKeys(), vm.getFilterTag(), null, {
        vm.getResultUpdater().invoke(it)
      })
    }
  }
}
