/*
 * Lets a coroutine wait for a voucher order preview request. The caller supplies Refs and a
 * continuation. The callback that fires stores its data, and on failure the exception and result
 * code, then resumes the continuation.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.VoucherOrderPreviewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Bridges an IResponseHandler callback to a coroutine continuation.
 */
internal class VoucherOrderPreviewCallback(
    private val orderPreviewRef: Ref.ObjectRef<VoucherOrderPreviewModel>,
    private val continuation: Continuation<Unit>,
    private val exceptionRef: Ref.ObjectRef<Exception>,
    private val vm: AddPromoCodeViewModel,
) : IResponseHandler<VoucherOrderPreviewModel> {
    override fun onSuccess(resultCode: Int, requestType: Int, bytes: ByteArray?, data: VoucherOrderPreviewModel?) {
        orderPreviewRef.element = data
        continuation.resume(Unit)
    }

    /**
     * A non-null responseCode on the view model is what marks the request as failed. Data is still
     * stored because a failure body may carry details.
     */
    override fun onFailure(resultCode: Int, requestType: Int, exception: Exception?, data: VoucherOrderPreviewModel?) {
        exceptionRef.element = exception
        vm.responseCode.value = resultCode
        orderPreviewRef.element = data
        continuation.resume(Unit)
    }
}
