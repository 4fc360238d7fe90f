/*
 * Shows the suggestion text as a custom toast, using the context of the binding's root view.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import unnamed.ToastUtils

internal fun BookingOfferLayerFragment.bindSuggestionText(text: String?) {
    val context = binding.root.context
    ToastUtils.showCustomToast(
        context, text, 48, com.norvitix.android.R.color.bgy
    )
}
