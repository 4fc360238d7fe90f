/*
 * Starts the coroutines that drive a premium POI fragment from its paging adapter and other flows.
 * Four collectors built from the fragment run side by side, and two more watch the adapter's
 * mapped load states. One drops repeated refresh states and, each time refresh settles into
 * NotLoading, hands the states to a scroll-to-top handler, cancelling any handler still running
 * from the previous emission. The other passes every emission to collectRefresh, which stops the
 * refresh spinner when loading ends and, on error, notifies the activity and reports a code
 * shortly afterwards.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.LoadStateFlows
import unnamed.PoiPagingAdapter
import unnamed.PremiumMenuSr1Binding

/**
 * Each launch is a child of the receiver scope, so cancelling that scope stops every collector
 * started here.
 */
internal fun CoroutineScope.launchCollectors(fragment: PremiumPoiSr1Fragment) {

    launch(block = InitRecordTimeStampCollector(fragment))

    launch(block = DstDurationCollector(fragment))

    launch(block = PremiumPoiSr1FragmentSr1ListCollector(fragment))

    launch(block = PremiumPoiSr1FragmentLookAheadCollector(fragment))

    launch {
        // The key pair 2052502360 / -2052502358 resolves the fragment's paging adapter.
        val adapter = PremiumPoiSr1Fragment.accessMember(
            arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()
        ) as PoiPagingAdapter
        // Refresh states are compared by equality, so Loading, NotLoading, NotLoading lets only
        // the first NotLoading through: Loading fails the filter, and the second NotLoading equals
        // its predecessor and is dropped.
        LoadStateFlows.mapLoadStates(adapter.loadStateFlow)
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collectLatest(PremiumPoiSr1FragmentScrollToTopHandler(fragment))
    }

    launch {
        val adapter = PremiumPoiSr1Fragment.accessMember(
            arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()
        ) as PoiPagingAdapter
        // Unlike collectLatest above, collect handles each emission in order without cancelling,
        // so every refresh transition reaches collectRefresh.
        LoadStateFlows.mapLoadStates(adapter.loadStateFlow).collect { states -> collectRefresh(fragment, states) }
    }
}

private fun collectRefresh(
    fragment: PremiumPoiSr1Fragment,
    states: androidx.paging.LoadStates,
) {
    // Error stops early when the host is not a PremiumPoiSr1Activity or reports the error as
    // already handled; otherwise the activity is told first, and the code is reported 200 ms later
    // through the root view's message queue.
    when (states.refresh) {
        is LoadState.Error -> {
            val activity = fragment.activity as? PremiumPoiSr1Activity ?: return
            if (activity.isErrorHandled()) return

            val activity2 = fragment.activity as? PremiumPoiSr1Activity
            activity2?.onRefreshError()
            // The key pair -2072947584 / 2072947592 resolves the fragment's view binding.
            ((PremiumPoiSr1Fragment.accessMember(
                arrayOf<Any>(fragment),
                -2072947584,
                2072947592,
                System.currentTimeMillis().toInt()
            )
                    as PremiumMenuSr1Binding?)
                    ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized"))
                .getRoot()
                .postDelayed({ reportErrorCode(fragment, states) }, 200)
        }
        is LoadState.Loading -> {
            val adapter = PremiumPoiSr1Fragment.accessMember(
                arrayOf<Any>(fragment), 2052502360, -2052502358, System.currentTimeMillis().toInt()
            ) as PoiPagingAdapter
            adapter.itemCount
        }
        is LoadState.NotLoading -> {
            // The view-model flag is cleared only when a view model exists, but the binding must
            // be set or the spinner reset throws.
            PremiumPoiSr1Fragment.getViewModel(fragment)
                ?.refreshingState()
                ?.setValue(false)
            ((PremiumPoiSr1Fragment.accessMember(
                arrayOf<Any>(fragment),
                -2072947584,
                2072947592,
                System.currentTimeMillis().toInt()
            )
                    as PremiumMenuSr1Binding?)
                    ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized"))
                .swipeRefreshLayout
                .setRefreshing(false)
        }
    }
}

private fun reportErrorCode(
    fragment: PremiumPoiSr1Fragment,
    states: androidx.paging.LoadStates,
) {
    // The error message is read as the numeric code: a message of "404" yields
    // onLoadError(fragment, 404), while a missing error state or null message yields -1.
    val errorState = states.refresh as? androidx.paging.LoadState.Error
    val httpCode =
        errorState?.error?.message?.toInt()
            ?: -1
    PremiumPoiSr1Fragment.onLoadError(fragment, httpCode)
}
