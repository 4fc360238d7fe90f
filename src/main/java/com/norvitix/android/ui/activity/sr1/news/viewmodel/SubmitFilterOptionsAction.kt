/*
 * A callable that, when invoked, launches a coroutine that emits the given options to the view
 * model's filter selection flow.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import androidx.lifecycle.viewModelScope

import com.norvitix.android.network.models.FilterBarOptionModel

import kotlinx.coroutines.launch

class SubmitFilterOptionsAction(
    private val viewModel: NewsSr1ViewModel,
    private val options: List<FilterBarOptionModel>
) : () -> Unit {
    override fun invoke() {
        launchEmit()
    }

    fun launchEmit() {
        // invoke returns at once, and the emit runs later in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel._filterSelection.emit(options)
        }
    }
}
