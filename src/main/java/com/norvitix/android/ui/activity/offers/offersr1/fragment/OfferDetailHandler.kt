package com.norvitix.android.ui.activity.offers.offersr1.fragment

import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import unnamed.OfferNavigator

/**
 * Opens the offer detail or the booking menu for a selected offer.
 */
class OfferDetailHandler(private val fragment: OfferSr1Fragment) {

    /**
     * Opens the offer detail when the offer has one, else the booking menu.
     * Does nothing for a null offer.
     */
    suspend fun handle(model: OfferModel?) {
        if (model == null) return

        // A present tmOfferDetail takes priority over the booking menu.
        if (model.tmOfferDetail != null) {
            OfferNavigator.openOfferDetail(
                fragment,
                fragment.offerDetailEvent(),
                model
            )
        } else {
            // May be null, since bookingMenuDetail is nullable; it is passed on unchanged.
            val bookingInfo = model.bookingMenuDetail
            val bookingDate = fragment.dateText
            val timeSlotCode = fragment.timeSlotCode()
            val seatsNumber = fragment.seatsNumber
            // Falls back to the booking menu's period when the fragment has none selected
            val timeSlotPosition = if (fragment.selectedPeriod() > 0) {
                // Only a positive selectedPeriod counts as a choice, so 0 or a negative value uses
                // the offer's period.
                fragment.selectedPeriod()
            } else {
                // Gives -1 when the offer has no booking menu detail either.
                model.bookingMenuDetail?.period ?: -1
            }
            OfferNavigator.openBookingMenu(
                fragment,
                bookingInfo,
                bookingDate,
                timeSlotCode,
                seatsNumber,
                timeSlotPosition
            )
        }
    }
}
