/*
 * Reflects the refresh load state in the fragment's views, or shows a connection error with retry;
 * nullable binding access makes updates after view teardown no-ops.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import android.view.View
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.norvitix.android.R
import kotlinx.coroutines.delay

internal class LoadStateUiCollector(private val fragment: NewsSr1Fragment) {
    suspend fun update(loadStates: LoadStates) {
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> {
                fragment.binding?.loadingView?.visibility = View.VISIBLE
                fragment.binding?.emptyText?.visibility = View.GONE
                fragment.binding?.swipeRefresh?.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                fragment.binding?.swipeRefresh?.isRefreshing = false
                // hide the loading view only after a short pause
                delay(500)
                fragment.binding?.loadingView?.visibility = View.GONE
            }
            is LoadState.Error -> {
                val pagingError = refresh.error
                // The error message is read as a numeric code, e.g. "404" gives 404; a missing or
                // non-numeric message gives -1.
                val errorCode = pagingError.message?.toIntOrNull() ?: -1
                fragment.showConnectionError(R.id.container, errorCode) { retryFromError(fragment, it) }
            }
        }
    }

    private fun retryFromError(fragment: NewsSr1Fragment, view: View) {
        fragment.adapter.retry()
    }
}
