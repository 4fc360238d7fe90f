package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun ReelFragment.collectValueFlow() {
    lifecycleScope.launch {
        // Only the newest value is handled; a slower earlier call gets cancelled.
        viewModel.valueFlow().collectLatest { value ->
            onValueChanged(value)
        }
    }
}
