/*
 * Turns the refresh part of each LoadStates value into UI changes on the fragment: an error screen
 * with retry, a loading indicator, or the list shown again; append and prepend states are ignored.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import android.view.View
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.norvitix.android.R
import kotlinx.coroutines.delay

/**
 * 加载状态收集器
 *
 * 根据加载状态更新 UI 显示。
 */
class LoadStateCollector(private val fragment: OfferSr1Fragment) {

    /**
     * 处理加载状态
     */
    suspend fun collect(loadStates: LoadStates) {
        when (val refreshState = loadStates.refresh) {
            is LoadState.Error -> {
                // 刷新加载错误
                val errorCode = refreshState.error.message?.toIntOrNull() ?: -1
                // A missing or non-numeric error message gives code -1, and the retry callback
                // ignores the clicked view and asks the adapter to retry.
                fragment.showConnectionError(R.id.container, errorCode) { view ->
                    retryLoad(fragment, view)
                }
            }
            is LoadState.Loading -> {
                // 加载中
                fragment.offerBinding?.let { viewBinding ->
                    viewBinding.loadingView?.visibility = View.VISIBLE
                    viewBinding.pullToRefresh?.visibility = View.GONE
                    viewBinding.swipeRefresh?.isRefreshing = true
                }
            }
            is LoadState.NotLoading -> {
                // 不在加载状态
                fragment.offerBinding?.swipeRefresh?.isRefreshing = false
                // Under LoadStateObserver's collectLatest, a newer state during this wait cancels
                // it, so a later Loading display is not hidden.
                delay(500) // 延迟500ms后隐藏加载视图
                fragment.offerBinding?.loadingView?.visibility = View.GONE
                fragment.offerBinding?.pullToRefresh?.visibility = View.VISIBLE
            }
        }
    }

    private fun retryLoad(fragment: OfferSr1Fragment, view: View) {
        fragment.getOffersAdapter().retry()
    }
}
