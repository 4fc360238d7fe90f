/*
 * Resumes the coroutine suspended in PromoCodeCheckCoroutine once the voucher check answers.
 * Failure records the code in the view model and the exception in the error holder, while success
 * stores only the parsed preview. Each handler must be called back once, since resuming a
 * continuation twice throws.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.VoucherOrderPreviewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class VoucherPromoCodeResponseHandler(
    private val orderPreview: Ref.ObjectRef<VoucherOrderPreviewModel?>,
    private val continuation: Continuation<Unit>,
    private val error: Ref.ObjectRef<Exception?>,
    private val viewModel: AddPromoCodeViewModel
) : IResponseHandler<VoucherOrderPreviewModel> {
    override fun onFailure(code: Int, type: Int, error: Exception?, extra: VoucherOrderPreviewModel?) {
        viewModel.responseCode.value = code
        // The explicit this is needed because the error parameter shadows the holder field.
        this.error.element = error
        continuation.resume(Unit)
    }

    override fun onSuccess(code: Int, type: Int, data: ByteArray?, parsedData: VoucherOrderPreviewModel?) {
        orderPreview.element = parsedData
        continuation.resume(Unit)
    }
}
