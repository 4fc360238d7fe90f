/*
 * Returns whether selectedCount is already at least five. With count 5 the result is true, and the
 * max-selection message is also launched.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MaxSelectionCheckAction(
    private val model: Sr1FilterLayerViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        val isMax = model.selectedCount >= 5
        if (isMax) {
            model.viewModelScope.launch { EmitMaxSelectionAction(model) }
        }
        return isMax
    }
}
