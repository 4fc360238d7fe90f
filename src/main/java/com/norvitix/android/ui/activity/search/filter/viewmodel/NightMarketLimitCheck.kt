/*
 * Returns true when five or more night market names are selected and also emits a limit toast from
 * the view model's scope; at 4 it returns false with no toast.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import kotlinx.coroutines.launch

internal class NightMarketLimitCheck(
    private val viewModel: FilterViewModel
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val isLimit = viewModel.nightMarketNameSelectedCount >= 5
        if (isLimit) {
            viewModel.viewModelScope.launch {
                viewModel._showToast.emit(viewModel.context.getString(R.string.maximun_selection, 5))
            }
        }
        return isLimit
    }
}
