/*
 * Bridges a callback-style network response into a suspended coroutine, resuming it with the
 * parsed model on success or null on failure and then clearing isLoading.
 */
package com.norvitix.android.ui.activity.offers

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.SearchCouponModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 网络响应处理器
 * 把请求结果交回协程，并结束加载状态
 */
internal class BookingSearchResponseHandler(
    private val continuation: Continuation<SearchCouponModel?>,
    private val viewModel: BookingListViewModel
) : IResponseHandler<SearchCouponModel> {
    
    override fun onSuccess(statusCode: Int, subCode: Int, body: ByteArray?, data: SearchCouponModel?) {
        continuation.resume(data)
        // postValue is used, so clearing the flag does not require the main thread.
        viewModel.isLoading.postValue(false)
    }
    
    override fun onFailure(statusCode: Int, subCode: Int, error: Exception?, data: SearchCouponModel?) {
        // The status code is passed on before resuming, so the coroutine only sees null.
        viewModel.onPageChanged(statusCode)
        continuation.resume(null)
        viewModel.isLoading.postValue(false)
    }
}
