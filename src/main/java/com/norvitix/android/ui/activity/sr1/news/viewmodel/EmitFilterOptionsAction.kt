/*
 * Wraps filter options as a callable that emits them into the view model's filter selection flow.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.lifecycle.viewModelScope

import com.norvitix.android.network.models.FilterBarOptionModel

import kotlinx.coroutines.launch

class EmitFilterOptionsAction(
    private val viewModel: NewsSr1ViewModel,
    private val options: List<FilterBarOptionModel>
) : () -> Unit {
    override fun invoke() {
        launchEmit()
    }

    fun launchEmit() {
        // Uses viewModelScope so that the suspending emit can start from a plain call.
        viewModel.viewModelScope.launch {
            viewModel._filterSelection.emit(options)
        }
    }
}
