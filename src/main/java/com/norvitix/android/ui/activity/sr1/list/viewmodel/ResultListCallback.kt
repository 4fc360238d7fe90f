/*
 * Function object that passes any list of search key infos unchanged to the view model's result
 * updater.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

class ResultListCallback(private val vm: Sr1FilterLayerViewModel) : Function1<List<SearchKeyInfo>, Unit> {
  override fun invoke(p1: List<SearchKeyInfo>) {
    vm.getResultUpdater().invoke(p1)
  }
}
