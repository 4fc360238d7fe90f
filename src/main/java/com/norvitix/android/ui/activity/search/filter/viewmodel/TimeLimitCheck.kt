/*
 * Checks whether the time selection has reached its cap of five, and queues a toast about the
 * limit when it has.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch

internal class TimeLimitCheck(
    private val viewModel: FilterViewModel
) : () -> Boolean {
    override fun invoke(): Boolean = (viewModel.timeSelectedCount >= 5)
        .also { selectionLimitReached ->
            if (selectionLimitReached) {
                // The toast goes out in viewModelScope so invoke need not suspend; a count of 3
                // gives false and no toast.
                viewModel.viewModelScope.launch {
                    viewModel._showToast.emit(
                        viewModel.context.getString(R.string.maximun_selection, 5)
                    )
                }
            }
        }
}
