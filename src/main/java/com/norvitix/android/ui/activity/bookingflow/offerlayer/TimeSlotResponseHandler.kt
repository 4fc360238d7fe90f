/*
 * Turns a callback-style time slot request into a resumed coroutine: each outcome writes its data
 * into the view model, then resumes the waiting continuation. Success refreshes offers, alerts,
 * filters, selection and menus before clearing the loading flag. Failure records an error and
 * re-applies existing filter options.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.BookingTimeSlotModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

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
        // The also block runs even when result is null; offers and alerts then become null, the
        // menus stay unchanged, and loading still ends.
        result.also { model ->
            viewModel.offerList.value = model?.offers
            viewModel.offerAlerts.value = model?.bookingMenuOfferAlert

            val isUnsuccessful = false
            // Passing false marks this as the successful path when the filter items are updated.
            viewModel.updateFilterItems(model?.bookingMenuFilterOptions, isUnsuccessful)

            viewModel.updateOfferSelection()

            // The cached menus are replaced only when the response carries a menu list; a null
            // list keeps the previous menus, while an empty list clears them.
            model?.bookingMenu?.also { menu ->
                viewModel.bookingMenuModels.clear()
                viewModel.bookingMenuModels.addAll(menu)

                // With an empty list, for example size 0, the cache is cleared but no menu refresh
                // is triggered.
                if (menu.size > 0) {
                    viewModel.refreshMenuItems(menu)
                }
            }

            // This runs after offers, selection and menus are set, so the rebuilt items reflect
            // this response.
            viewModel.rebuildOfferItems()

            viewModel.loadingState.value = false

            // The suspended caller continues only from here on success; resuming the same
            // continuation a second time would throw.
            continuation.resume(Unit)
        }
    }

    override fun onFailure(
        requestId: Int,
        statusCode: Int,
        e: Exception?,
        result: BookingTimeSlotModel?
    ) {
        viewModel.errorCode.value = requestId

        // Current filter options are re-applied only when some are present.
        viewModel.filterOptions.value?.also { options ->
            viewModel.applyFilterOptions(options)
        }
        // The caller is resumed on failure too, so the awaiting coroutine does not stay suspended
        // after an error.
        continuation.resume(Unit)
    }
}
