/*
 * Submits a promo code by asking the booking manager for a booking preview on the IO context, then
 * turns the outcome into either an error message or an activity result. The call suspends inside
 * suspendCoroutine until TimeSlotResponseHandler resumes it, and the preview comes back through a
 * shared Ref.ObjectRef. The status code in responseCode is checked before the preview, so a
 * response that set a code is shown as an error even when a preview object also came back.
 */
package com.norvitix.android.ui.activity.promocode

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.norvitix.android.R
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Requests a booking preview with the entered promo code. On success the preview is
 * returned to [activity] as its result, otherwise an error message is published.
 */
internal suspend fun AddPromoCodeViewModel.submitPromoCode(
    params: JSONObject,
    activity: Activity?,
    bookingId: Int
) {
    // The code is written into the caller's own params object, so it stays on that JSONObject
    // after this call returns.
    params.put("promoCode", promoCode.value)

    contentVisibility.value = 8
    loading.value = true
    // Clearing the old code matters because the when below reads responseCode to choose between
    // error and success, and a stale value would show an earlier error.
    responseCode.value = null

    // The handler fills this in, and it may be set even on a failed request, which the 495 and 417
    // branches rely on.
    val bookingPreview = Ref.ObjectRef<BookingTimeSlotModel?>()

    withContext(ioContext) {
        // Suspends until the handler resumes cont; the withContext scope is passed along as the
        // request's scope.
        suspendCoroutine<Unit> { cont ->
            BookingManager.getInstance().getBookingPreviewData(
                bookingId,
                params.toString(),
                TimeSlotResponseHandler(
                    bookingPreview,
                    cont,
                    this@submitPromoCode
                ),
                this@withContext
            )
        }
    }

    when {
        responseCode.value != null -> {
            // Every message needs activity, so with a null activity msg is null and errorMessage
            // is cleared.
            val msg = when (responseCode.value) {
                -1 -> {
                    activity?.getString(R.string.empty_network_unavailable_message)
                }
                504 -> {
                    activity?.getString(R.string.alert_request_timeout)
                }
                490, 492 -> {
                    activity?.getString(R.string.promo_code_error_invalid)
                }
                491 -> {
                    activity?.getString(R.string.promo_code_error_invalid_poi)
                }
                493 -> {
                    activity?.getString(R.string.promo_code_error_invalid_dining_date)
                }
                494 -> {
                    activity?.getString(R.string.promo_code_error_quota_filled)
                }
                495 -> {
                    // For 495 the per-user limit comes from the preview's arguments; for example,
                    // a quotaPerHead of 2 fills the string's placeholder. Without arguments the
                    // quota-filled text is used instead.
                    if (bookingPreview.element?.arguments != null) {
                        activity?.getString(
                            R.string.promo_code_error_invalid_peruser_limit,
                            bookingPreview.element?.arguments?.quotaPerHead
                        )
                    } else {
                        activity?.getString(R.string.promo_code_error_quota_filled)
                    }
                }
                417 -> {
                    // For error code 417, the time slot is needed to build the error message.
                    val timeSlot = bookingPreview.element
                    if (timeSlot != null) {
                        getTimeSlotErrorText(activity, timeSlot)
                    } else {
                        activity?.getString(
                            R.string.empty_api_error_message,
                            responseCode.value
                        )
                    }
                }
                else -> {
                    activity?.getString(
                        R.string.empty_api_error_message,
                        responseCode.value
                    )
                }
            }

            errorMessage.value = msg
            contentVisibility.value = 0
        }
        // This branch is reached only when no status code was set.
        bookingPreview.element != null -> {
            activity?.let {
                val intent = Intent().apply {
                    putExtra(
                        BookingPreviewFragment.bookingTimeSlotModelResult,
                        bookingPreview.element as Parcelable
                    )
                    putExtra(
                        "EXTRA_PROMO_CODE",
                        promoCode.value
                    )
                    putExtra(
                        "code",
                        200
                    )
                }
                // The result carries the preview, the promo code and 200, and finishing the
                // activity hands it back to whoever started it.
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    // This also runs when neither branch matched, for example when there is no code and no
    // preview, so the loading state is always cleared.
    loading.value = false
}
