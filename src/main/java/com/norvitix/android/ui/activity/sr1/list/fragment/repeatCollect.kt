/*
 * Emits whether the selected price range is narrowed from the full list each time the fragment
 * reaches STARTED.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun repeatCollect(
    fragment: Sr1FilterLayerFragment,
    flow: MutableSharedFlow<Boolean>,
    list: List<CountryModel.PriceRange>
) {
    // Suspends until the lifecycle is destroyed, rerunning the block on every start and cancelling
    // it on stop.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCount(flow, fragment, list)
    }
}
