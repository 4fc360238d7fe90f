/*
 * Responds to the outcome of a booking transition dialog. Success runs the stored dismiss action,
 * while failure shows a dialog only while the fragment is still active. Code 36000 gets a
 * single-button confirm dialog that reopens the fragment's time picker for the stored POI. Any
 * other code, including null, gets a retry prompt. Retry calls showBookingTransition again with
 * every constructor argument unchanged, so the new attempt repeats the same request and keeps the
 * same dismiss action.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.content.Context
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.BookingTransitionDialogFragment

/**
 * Apart from dismissAction, context, poi and dialog, the constructor values are only carried
 * forward to the retried transition.
 */
class PremiumPoiSr1FragmentTransitionListener internal constructor(
    private val dismissAction: Runnable,
    private val fragment: PremiumPoiSr1Fragment,
    private val context: Context,
    private val poi: PoiModel,
    private val dialog: BookingTransitionDialogFragment,
    private val intArg0: Int?,
    private val stringArg1: String?,
    private val stringArg2: String?,
    private val intArg1: Int?,
    private val intArg2: Int?,
    private val intArg3: Int,
) : BookingTransitionDialogFragment.BookingTransitionCallback {

    override fun onSuccess() {
        dismissAction.run()
    }

    override fun onFailure(integer: Int?) {
        if (!fragment.isActive()) return
        if (integer != null && integer == 36000) {
            val confirmDialog = com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment()
            val bundle =
                android.os.Bundle().apply {
                    // Both branches require context to be an NorviTixSuperActivity, or the cast
                    // throws.
                    putString(
                        "message",
                        (context as NorviTixSuperActivity)
                            .getString(R.string.tablemap_booking_confirm_error_465_na),
                    )
                    putString(
                        "positiveBtnString",
                        context.getString(R.string.tablemap_booking_amend_booking),
                    )
                }
            confirmDialog.arguments = bundle
            // The OK button closes this dialog before the time picker opens, so the two are never
            // shown together.
            confirmDialog.setOkListener {
                confirmDialog.dismiss()
                fragment.showTimePicker(context, poi)
            }
            // Uses the child fragment manager, so the dialog belongs to this fragment rather than
            // to the activity.
            confirmDialog.show(fragment.childFragmentManager, "SingleButtonConfirmDialogFragment")
        } else {
            val activity = context as NorviTixSuperActivity
            activity.showPromptDialog(
                -1,
                null,
                activity.getString(R.string.empty_api_error_title),
                activity.getString(R.string.alert_retry),
                activity.getString(R.string.cancel),
                {
                    // Retry closes the failed transition dialog before a new one is shown, while
                    // cancel only closes it.
                    dialog.dismiss()
                    fragment.showBookingTransition(
                        context,
                        intArg0,
                        stringArg1,
                        stringArg2,
                        intArg1,
                        intArg2,
                        dismissAction,
                        poi,
                        intArg3,
                    )
                },
                { dialog.dismiss() },
                null,
                true,
            )
        }
    }
}
