/*
 * Groups offer badges and booking menu prices with an optional alert type tag, and makes the group
 * Parcelable. Both lists are written as typed lists and rebuilt through the CREATOR of each
 * element type. The Parcel constructor and writeToParcel must keep the same order: badges, then
 * prices, then the tag.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingMenuPriceGroupModel(val offerBadges: List<OfferBadgeModel>? = null,
                                 val bookingMenuPrices: List<BookingMenuPriceModel>? = null,
                                 val alertTypeTag: String? = null) : Parcelable {
    /**
     * Unlike the deposit model, a null list is kept as null here, because createTypedArrayList
     * returns null for a list that was written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(OfferBadgeModel.CREATOR),
            parcel.createTypedArrayList(BookingMenuPriceModel.CREATOR),
            parcel.readString()) {
    }

    /**
     * writeTypedList accepts a null list and writes a marker for it, so null lists survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(offerBadges)
        parcel.writeTypedList(bookingMenuPrices)
        parcel.writeString(alertTypeTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingMenuPriceGroupModel> {
        override fun createFromParcel(parcel: Parcel): BookingMenuPriceGroupModel {
            return BookingMenuPriceGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<BookingMenuPriceGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
