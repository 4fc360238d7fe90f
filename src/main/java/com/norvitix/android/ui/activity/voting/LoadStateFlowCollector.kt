/*
 * Maps each paging refresh state onto the fragment's views. Loading turns the swipe-refresh
 * spinner on. An error hides the activity's loading view and, 200 ms later, shows a connection
 * error whose retry action asks the adapter to retry. Not-loading turns the spinner off 500 ms
 * later, but only while the collecting scope is still active.
 */
package com.norvitix.android.ui.activity.voting

import android.view.View
import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class LoadStateFlowCollector(val fragment: VotingSr1ListingFragment, val scope: CoroutineScope) :
    FlowCollector<LoadStates> {

    override suspend fun emit(value: LoadStates) {
        when (value.refresh) {
            is LoadState.Error -> {
                (fragment.activity as? VotingSr1ListingActivity)?.showLoadingView(View.GONE)
                // The delayed callback is posted on the root view and nothing cancels it, so the
                // error still appears even if a newer state arrives within the 200 ms.
                fragment.binding.root.postDelayed({
                    showErrorWithRetry(value)
                }, 200)
            }

            is LoadState.Loading -> {
                fragment.binding.swipeRefresh.isRefreshing = true
            }

            is LoadState.NotLoading -> {
                fragment.binding.root.postDelayed({
                    stopRefreshIfActive(scope)
                }, 500)
            }
        }
    }

    // The error message carries the numeric error code; -1 when there is none.
    private fun showErrorWithRetry(it: LoadStates) {
        val code = if ((it.refresh as? LoadState.Error)?.error?.message != null) {
            (it.refresh as LoadState.Error).error.message?.toInt() ?: -1
        } else {
            -1
        }
        fragment.showConnectionError(code) { view ->
            retryOnClick(view)
        }
    }

    private fun retryOnClick(view: View) {
        fragment.adapter.retry()
    }

    private fun stopRefreshIfActive(scope: CoroutineScope) {
        // Once the collecting coroutine is cancelled, the pending callback leaves the spinner as
        // it is instead of touching the views.
        if (scope.isActive) {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
