/*
 * Hands the offer alert items to the adapter; does nothing without an adapter.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import unnamed.BookingMenuItemUI

internal fun BookingOfferLayerFragment.submitOfferList(data: List<BookingMenuItemUI.MenuOfferAlertItemUI>) {
    offerAdapter?.submitList(data)
}
