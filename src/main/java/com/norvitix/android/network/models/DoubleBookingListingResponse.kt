/*
 * Wraps a list of BookingModel so it can cross a Parcel. The list is written as a typed list and
 * rebuilt through BookingModel.CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

class DoubleBookingListingResponse(

    val bookings: List<BookingModel> = listOf()

) : Parcelable {

    /**
     * Falls back to an empty list when the parcel holds a null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BookingModel.CREATOR) ?: listOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(bookings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoubleBookingListingResponse> {
        override fun createFromParcel(parcel: Parcel): DoubleBookingListingResponse {
            return DoubleBookingListingResponse(parcel)
        }

        override fun newArray(size: Int): Array<DoubleBookingListingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
