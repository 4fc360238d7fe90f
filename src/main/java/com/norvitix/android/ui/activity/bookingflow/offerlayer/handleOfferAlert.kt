/*
 * Turns an offer alert into a fragment action: guests see the login screen, and signed-in users
 * get a screen chosen by the alert's redirect type.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.enums.EnumBookingMenuPriceInfoBtnType

internal suspend fun handleOfferAlert(fragment: BookingOfferLayerFragment, alert: MenuOfferAlertModel) {
    if (!AuthStore.getIsGuest()) {
        val redirectType = alert.redirectType
        if (redirectType == EnumBookingMenuPriceInfoBtnType.MemberShip.valueOf().toString()) {
            fragment.launchRnLocalize(alert.membershipPointType, alert.partnerType)
        } else if (redirectType == EnumBookingMenuPriceInfoBtnType.AddCard.valueOf().toString()) {
            fragment.showNewCardDialog(alert.membershipPointType.orEmpty())
        }
    } else {
        fragment.showLoginScreen()
    }
}
