package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch

/**
 * Checks if festival selection limit has been reached (max 5).
 * Shows toast if limit reached.
 */
internal class FestivalSelectionLimitCheck(
    private val viewModel: FilterViewModel
) : () -> Boolean {
    
    override fun invoke(): Boolean {
        // This counts festivals, not features, and returns true once 5 are selected.
        val hasExceededLimit = viewModel.festivalSelectedCount >= 5
        if (hasExceededLimit) {
            viewModel.viewModelScope.launch {
                // This message uses maximun_selection, while the feature checks use
                // maximun_selection_location.
                val message = viewModel.context.getString(R.string.maximun_selection, 5)
                viewModel._showToast.emit(message)
            }
        }
        return hasExceededLimit
    }
}
