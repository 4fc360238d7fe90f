/*
 * Opens the offer detail activity through the view model's for-result launch event. The offer goes
 * into the bundle as a Parcelable under "offerModel", with request code zero.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import android.os.Parcelable
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import unnamed.OpenActivityWithClassNameModel

suspend fun BookingFormViewModel.openOfferDetail(offer: TMOfferModel) {
    val bundle = Bundle()
    bundle.putParcelable("offerModel", offer as Parcelable)
    this.openActivityForResultWithClassNameEvent.value =
            OpenActivityWithClassNameModel(0, OfferDetailActivity::class, bundle)
}
