/*
 * Asks the screen to open the booking offer layer activity by setting the view model's class-name
 * launch event. The bundle carries the menu's urlLinks under the key "url", and the request code
 * is zero.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import com.norvitix.android.network.models.PartnerBookingMenuModel
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerActivity
import unnamed.OpenActivityWithClassNameModel

suspend fun BookingFormViewModel.openBookingOfferLayer(menu: PartnerBookingMenuModel) {
    val bundle = Bundle()
    bundle.putString("url", menu.urlLinks)
    this.openActivityWithClassNameEvent.value =
            OpenActivityWithClassNameModel(0, BookingOfferLayerActivity::class, bundle)
}
