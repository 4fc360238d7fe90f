package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.network.models.CountryModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each time the fragment reaches the STARTED state, emits whether the
 * selected price range differs from the full range.
 */
internal class RepeatingStateCollector(
    private val fragment: FilterFragment,
    private val flow: MutableSharedFlow<Boolean>,
    private val priceRanges: List<CountryModel.PriceRange>
) {

    suspend fun collect() {
        // Runs the block each time the fragment reaches STARTED, cancels it on STOP, and suspends
        // until the fragment is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LastPageEmitter(flow, fragment, priceRanges).emitLastPage()
        }
    }
}
