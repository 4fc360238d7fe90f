/*
 * Lets a coroutine wait for a booking time slot request. Both callbacks store the model in the
 * shared holder and resume the continuation. Only onFailure records the code, so a non-null
 * responseCode marks failure.
 */
package com.norvitix.android.ui.activity.promocode

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.BookingTimeSlotModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class TimeSlotResponseHandler internal constructor(
    private val timeSlot: Ref.ObjectRef<BookingTimeSlotModel?>,
    private val continuation: Continuation<Unit>,
    private val viewModel: AddPromoCodeViewModel
) : IResponseHandler<BookingTimeSlotModel> {
    override fun onFailure(code: Int, type: Int, error: Exception?, extra: BookingTimeSlotModel?) {
        viewModel.responseCode.value = code
        // The extra model is kept even on failure, so a non-null holder does not prove success.
        timeSlot.element = extra
        continuation.resume(Unit)
    }

    override fun onSuccess(code: Int, type: Int, data: ByteArray?, parsedData: BookingTimeSlotModel?) {
        timeSlot.element = parsedData
        continuation.resume(Unit)
    }
}
