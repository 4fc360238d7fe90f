package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterUiState

// The filter screen's jobs under the names launchFilterJobs and UiStateCollector start them by.

internal suspend fun filterJobOne(fragment: FilterFragment) = observeBottomBarVisibility(fragment)

internal suspend fun filterJobTwo(fragment: FilterFragment) = observeLoadingView(fragment)

internal suspend fun filterJobThree(fragment: FilterFragment) = observeToasts(fragment)

/** A new result count: shown unless the count view is up. */
internal fun searchCountAction(fragment: FilterFragment, count: Int) = updateCountLabel(fragment, count)

/** Binds each new state of the view model to the views. */
internal class UiStateHandler(private val fragment: FilterFragment) : suspend (FilterUiState?) -> Unit {
    override suspend fun invoke(state: FilterUiState?) = FilterUiBinder(fragment).bind(state)
}
