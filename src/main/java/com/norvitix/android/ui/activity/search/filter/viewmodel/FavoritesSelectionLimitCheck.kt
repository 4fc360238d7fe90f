package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch

/**
 * Checks if the selected feature count has reached the limit (5) for favorites.
 * Shows toast if limit reached.
 */
internal class FavoritesSelectionLimitCheck(
    private val viewModel: FilterViewModel
) : () -> Boolean {
    
    override fun invoke(): Boolean {
        // Reads selectedFeatureCount, so favorites share the feature count. This returns true once
        // the count reaches 5, not only above it.
        val hasExceededLimit = viewModel.selectedFeatureCount >= 5
        if (hasExceededLimit) {
            // The toast is launched separately, so the result returns without waiting for it.
            viewModel.viewModelScope.launch {
                val message = viewModel.context.getString(R.string.maximun_selection_location, 5)
                viewModel._showToast.emit(message)
            }
        }
        return hasExceededLimit
    }
}
