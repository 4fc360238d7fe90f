/*
 * Holds lists of valid dates and times for a limited offer and parcels them as two typed lists,
 * dates first.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LimitOfferValidDateModel(
    val dates: List<DuringDate>? = null,
    val time: List<DuringTime>? = null
) : Parcelable {
    /**
     * The DuringDate and DuringTime companion objects act as the Creators here. The read order
     * must match writeToParcel, and a list written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DuringDate),
        parcel.createTypedArrayList(DuringTime)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(dates)
        parcel.writeTypedList(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitOfferValidDateModel> {
        override fun createFromParcel(parcel: Parcel): LimitOfferValidDateModel {
            return LimitOfferValidDateModel(parcel)
        }

        override fun newArray(size: Int): Array<LimitOfferValidDateModel?> {
            return arrayOfNulls(size)
        }
    }
}
