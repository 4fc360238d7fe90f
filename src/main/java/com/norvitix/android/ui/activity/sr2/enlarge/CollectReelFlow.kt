package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun ReelFragment.collectReelFlow() {
    lifecycleScope.launch {
        // collectLatest cancels handling of an older item once a newer one arrives.
        viewModel.reelFlow().collectLatest { item ->
            reelCollector(this@collectReelFlow)(item)
        }
    }
}
