/*
 * Routes a selected offer either to its detail page or to the booking menu, filled from the
 * fragment's current date, time and seat picks.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlin.Triple
import unnamed.OfferNavigator

internal suspend fun OfferSr1Fragment.showOfferDetail(
    triple: Triple<OfferModel?, Boolean, Boolean>
) {
    // The two flags are only used on the offer-page branch.
    val (model, isShowTgNote, isTMListMenuMemberType) = triple
    // A null model opens nothing.
    if (model != null) {
        // Offers with a TM detail open the offer page, the rest open the booking menu
        if (model.tmOfferDetail != null) {
            OfferNavigator.openOfferDetail(
                this,
                offerListState = offerListState,
                model = model,
                isShowTGNote = isShowTgNote,
                isTMListMenuMemberType = isTMListMenuMemberType,
            )
        } else {
            OfferNavigator.openBookingMenu(
                this,
                bookingMenu = model.bookingMenuDetail,
                bookingMenuDate = getDateText(),
                bookingMenuTime = timeText,
                selectedPeople = getSeatsNumber(),
                period = if (getSelectedPeriod() > 0) {
                    getSelectedPeriod()
                } else {
                    // A selected period of zero or less falls back to the menu's period, or -1 if
                    // that is missing; e.g. selected 0 and menu period 2 gives 2.
                    model.bookingMenuDetail?.period ?: -1
                },
            )
        }
    }
}
