/*
 * Holds a nullable region id and booking count and moves them through an Android Parcel. It uses
 * boxed writeValue/readValue calls so that a null field survives the round trip.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class RegionBookingModel(
    val regionId: Int? = 0,
    val bookingCount: Int? = 0
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. A value that is not an Int
     * becomes null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(regionId)
        parcel.writeValue(bookingCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionBookingModel> {
        override fun createFromParcel(parcel: Parcel): RegionBookingModel {
            return RegionBookingModel(parcel)
        }

        override fun newArray(size: Int): Array<RegionBookingModel?> {
            return arrayOfNulls(size)
        }
    }
}
