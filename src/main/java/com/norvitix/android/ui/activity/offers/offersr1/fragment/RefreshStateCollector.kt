package com.norvitix.android.ui.activity.offers.offersr1.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import unnamed.LoadStateFlows

/**
 * Collects the adapter's load states and passes those with a finished refresh
 * to RefreshStateObserver.
 */
class RefreshStateCollector(
    private val fragment: OfferSr1Fragment
) {
    /**
     * Collects the load states, distinct by refresh state, filtered to refresh
     * NotLoading, with collectLatest.
     */
    suspend fun collect() {
        // Distinct by refresh before filtering, so each finished refresh is observed once and
        // append-only changes never reach the observer.
        LoadStateFlows.mapLoadStates(fragment.getOffersAdapter().loadStateFlow)
            .distinctUntilChangedBy(RefreshStateMapper)
            .let { processed -> NotLoadingFilterFlow(processed) }
            .collectLatest {
                // A newer finished refresh cancels this observe call.
                ScrollToTopObserver(fragment).observe(it)
            }
    }
}
