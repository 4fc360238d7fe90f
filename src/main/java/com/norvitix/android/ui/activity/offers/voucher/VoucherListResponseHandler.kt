/*
 * Bridges the callback-style IResponseHandler to a coroutine by resuming the given continuation.
 * Success resumes with the model, which may be null. Failure first passes the request code to
 * pageChangeListener and then resumes with null. Both paths clear pageLoading and loading through
 * postValue, which may be called from a background thread.
 */
package com.norvitix.android.ui.activity.offers.voucher

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.SearchCouponModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoucherListResponseHandler(private val continuation: Continuation<SearchCouponModel?>,private val viewModel: VoucherListViewModel): IResponseHandler<SearchCouponModel> {

    override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, model: SearchCouponModel?) {
        handleFailure(requestCode, statusCode, exception, model)
    }

    override fun onSuccess(requestCode: Int, statusCode: Int, bytes: ByteArray?, model: SearchCouponModel?) {
        handleSuccess(requestCode, statusCode, bytes, model)
    }

    fun handleSuccess(requestCode: Int, statusCode: Int, bytes: ByteArray?, model: SearchCouponModel?) {
        // A continuation can be resumed only once, so each instance serves a single response.
        continuation.resume(model)
        viewModel.pageLoading.postValue(false)
        viewModel.loading.postValue(false)
    }

    fun handleFailure(requestCode: Int, statusCode: Int, exception: Exception?, model: SearchCouponModel?) {
        viewModel.pageChangeListener.invoke(requestCode)
        continuation.resume(null)
        viewModel.pageLoading.postValue(false)
        viewModel.loading.postValue(false)
    }

}
