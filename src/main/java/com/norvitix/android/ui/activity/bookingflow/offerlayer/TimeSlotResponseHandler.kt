package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.BookingTimeSlotModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine exactly once, from either callback.
 */
class TimeSlotResponseHandler(
    private val viewModel: BookingOfferLayerViewModel,
    private val continuation: Continuation<Unit>
) : IResponseHandler<BookingTimeSlotModel> {
    override fun onSuccess(
        requestId: Int,
        statusCode: Int,
        response: ByteArray?,
        result: BookingTimeSlotModel?
    ) {
        // This block runs even for a null result, so offers and alert become null and loading
        // still finishes.
        result.also { model ->
            viewModel.offers().value = model?.offers
            viewModel.bookingMenuOfferAlert().value = model?.bookingMenuOfferAlert

            val isUnsuccessful = false
            viewModel.applyFilterOptions(model?.bookingMenuFilterOptions, isUnsuccessful)

            viewModel.updateState()

            // A null menu keeps the old list, while an empty one clears it without calling
            // applyBookingMenu.
            model?.bookingMenu?.also { menu ->
                viewModel.bookingMenu().clear()
                viewModel.bookingMenu().addAll(menu)

                if (menu.size > 0) {
                    viewModel.applyBookingMenu(menu)
                }
            }

            viewModel.notifyChanged()

            viewModel.finishLoading()

            continuation.resume(Unit)
        }
    }

    override fun onFailure(
        requestId: Int,
        statusCode: Int,
        e: Exception?,
        result: BookingTimeSlotModel?
    ) {
        viewModel.errorCode().value = requestId

        // The filter error is shown only if options were already loaded.
        viewModel.filterOptions().value?.also { options ->
            viewModel.showFilterError(options)
        }
        continuation.resume(Unit)
    }
}
