/*
 * Requests booking preview data for the view model's current position and suspends until the
 * continuation passed to the response handler is resumed.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.manager.BookingManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

internal suspend fun CoroutineScope.sendBookingPreview(viewModel: BookingOfferLayerViewModel, jsonObject: JSONObject) = suspendCoroutine<Unit> { continuation ->
    val viewStatus = viewModel.positionData.value ?: 0
    BookingManager.getInstance().getBookingPreviewData(viewStatus, jsonObject.toString(), TimeSlotResponseHandler(viewModel, continuation), this)
}
