/*
 * Reports whether five features are already selected, and when so posts a toast message
 * asynchronously besides returning true.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch

/**
 * Checks if feature selection limit has been reached (max 5).
 * Shows toast if limit reached.
 */
internal class FeatureSelectionLimitCheck(
    private val viewModel: FilterViewModel
) : () -> Boolean {
    
    override fun invoke(): Boolean {
        // At a count of 4 this is false, and at 5 or more it is true.
        val hasExceededLimit = viewModel.selectedFeatureCount >= 5
        if (hasExceededLimit) {
            // Emitting suspends, so it runs in viewModelScope while the boolean returns at once.
            viewModel.viewModelScope.launch {
                val message = viewModel.context.getString(R.string.maximun_selection_location, 5)
                viewModel._showToast.emit(message)
            }
        }
        return hasExceededLimit
    }
}
