/*
 * Redeems a promo code through the booking manager and suspends the calling coroutine until one of
 * the handler's callbacks resumes it. On success the parsed model goes into out. On failure the
 * status code goes into model.responseCode and the error body goes into out, so out can be
 * non-null after a failure and callers must check responseCode first. The receiver scope is passed
 * to the request as its scope.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.BookingRedeemPromoCodeModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Redeems the entered promo code and stores the response in [out].
 * On failure the status code is published to the view model's error code.
 */
internal suspend fun CoroutineScope.redeemPromoCode(
    model: AddPromoCodeViewModel,
    bookingId: Int,
    requestCode: Int,
    out: Ref.ObjectRef<BookingRedeemPromoCodeModel?>
) {
    suspendCoroutine<Unit> { cont ->
        BookingManager.getInstance().redeemBookingPromoCode(
            bookingId,
            model.promoCode.value,
            requestCode,
            BookingManager.BookingApiMethod.redeemBookingPromoCode,
            object : IResponseHandler<BookingRedeemPromoCodeModel> {
                override fun onSuccess(
                    responseMethod: Int,
                    requestCode: Int,
                    responseBody: ByteArray?,
                    data: BookingRedeemPromoCodeModel?
                ) {
                    out.element = data
                    cont.resume(Unit)
                }

                override fun onFailure(
                    statusCode: Int,
                    requestCode: Int,
                    throwable: Exception?,
                    errorData: BookingRedeemPromoCodeModel?
                ) {
                    // The code is written before resuming so the caller sees it as soon as it
                    // continues; nothing here clears it, so the caller must reset it before
                    // another attempt.
                    model.responseCode.value = statusCode
                    out.element = errorData

                    cont.resume(Unit)
                }
            },
            this
        )
    }
}
