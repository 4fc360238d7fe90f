/*
 * Wraps one filter-bar option as a callable that opens the option selector with that option's
 * search key and name.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel

import unnamed.openFilterOptionSelector

class OpenFilterOptionAction(
    private val viewModel: NewsSr1ViewModel,
    private val filterOption: FilterBarOptionModel,
    private val options: List<FilterBarOptionModel>
) : () -> Unit {
    override fun invoke() {
        showOptions()
    }

    fun showOptions() {
        // The state values are read when the method is called, so each call passes the latest
        // options and results.
        openFilterOptionSelector(
            viewModel.optionsState.value,
            viewModel.appContext,
            filterOption.searchKey,
            filterOption.name,
            options,
            viewModel.resultsState.value,
            null,
            StateListUpdater(viewModel)
        )
    }
}
