package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun ReelFragment.collectPoiValueFlow(poiReelsVm: ReelPoiHostViewModel) {
    lifecycleScope.launch {
        // Stops when the fragment's lifecycle scope is cancelled; newer values cancel pending
        // handling.
        poiReelsVm.valueFlow.collectLatest { value ->
            onValueChanged(value)
        }
    }
}
