/*
 * Turns the paging refresh state into UI for the eat-where screen. An error shows a retryable
 * connection-error view. Loading shows the shimmer, the spinner and the loading view. Not-loading
 * stops the spinner and hides the loading view after 300 ms, unless the view model keeps it.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.util.TypedValue
import android.view.View
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.delay

/**
 * Processes the paging refresh loading state for the HomeExploreEatWhereFragment.
 */
internal suspend fun handleLoadStates(fragment: HomeExploreEatWhereFragment, states: LoadStates) {
    when (val refresh = states.refresh) {
        is LoadState.Error -> {
            // Extract error code from error message
            val errorCode = refresh.error.message?.toIntOrNull() ?: -1

            // Show connection error view
            val viewBinding = fragment.eatWhereBinding
            
            val wrapper = viewBinding?.errorContainer ?: return
            // Converts 50 dp to pixels for the error view height; at density 3.0 this gives 150.
            val heightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50F,
                fragment.resources.displayMetrics
            ).toInt()

            fragment.showConnectionErrorAt(
                wrapper,
                heightPx,
                errorCode,
                View.OnClickListener {
                    // Retry re-runs the failed load, which brings the state back through Loading.
                    fragment.pagingAdapter.retry()
                }
            )
        }
        is LoadState.Loading -> {
            // Remove pending callbacks
            val viewBinding1 = fragment.eatWhereBinding
            
            // Drops a scroll-reset runnable still queued by scrollToTop, so it cannot fire during
            // the new refresh.
            viewBinding1?.recyclerView?.removeCallbacks(fragment.resetScrollRunnable)

            fragment.setShimmer(start = true)

            fragment.viewModel().onRefreshLoading()

            // Show loading view and refresh indicator
            val viewBinding2 = fragment.eatWhereBinding
            
            viewBinding2?.loadingView?.visibility = View.VISIBLE

            val viewBinding3 = fragment.eatWhereBinding
            
            viewBinding3?.swipeRefreshLayout?.isRefreshing = true
        }
        is LoadState.NotLoading -> {
            // Hide refresh indicator
            val viewBinding4 = fragment.eatWhereBinding
            
            viewBinding4?.swipeRefreshLayout?.isRefreshing = false

            // Hide loading view after a delay unless it should stay
            delay(300L)

            // The flag is read after the delay, so its latest value counts. Under collectLatest, a
            // new state arriving within those 300 ms cancels this call and leaves the view as it
            // is.
            if (!fragment.viewModel().keepLoadingView().value) {
                val viewBinding5 = fragment.eatWhereBinding
                
                viewBinding5?.loadingView?.visibility = View.GONE
            }
        }
    }
}
