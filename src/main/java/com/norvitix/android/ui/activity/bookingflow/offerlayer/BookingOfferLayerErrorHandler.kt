/*
 * Turns a failed request's error code into feedback for the offer layer activity. A null code is
 * ignored. When the view model reports an empty menu, the activity shows a connection error whose
 * retry resubmits the booking. Otherwise a top error toast appears.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.view.Gravity
import android.view.View
import com.norvitix.android.R
import unnamed.ToastUtils

class BookingOfferLayerErrorHandler internal constructor(
    private val activity: BookingOfferLayerActivity
) : Function1<Int?, Unit> {

    override fun invoke(errorCode: Int?) {
        errorCode?.let {
            // A null view model fails this check, so the toast path runs.
            if (activity.binding.viewModel?.isMenuEmpty() == true) {
                activity.showConnectionError(errorCode) { view ->
                    onRetryClick(activity, view)
                }
            } else {
                // Codes -1 and 504 get fixed messages; any other code, such as 500, is inserted
                // into the generic API error text.
                val text = when (errorCode) {
                    -1 -> activity.getString(R.string.empty_network_unavailable_message)
                    504 -> activity.getString(R.string.alert_request_timeout)
                    else -> activity.getString(R.string.empty_api_error_message, errorCode)
                }
                ToastUtils.showIconToast(
                    activity.applicationContext,
                    Gravity.TOP,
                    text,
                    R.drawable.common_toast_error
                )
            }
        }

    }

    companion object {
        private fun onRetryClick(activity: BookingOfferLayerActivity, view: View) {
            activity.binding.viewModel?.submitBooking()
        }
    }
}
