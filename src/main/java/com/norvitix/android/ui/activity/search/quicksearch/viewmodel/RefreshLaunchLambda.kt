/*
 * Starts a coroutine in the view model's scope that runs RefreshEmitLambda, so callers can trigger
 * a refresh without suspending.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshLaunchLambda(
    private val model: QuickSearchViewModel,
) : () -> Unit {

    override fun invoke() {
        this.model.viewModelScope.launch(block = RefreshEmitLambda(this.model))
    }
}
