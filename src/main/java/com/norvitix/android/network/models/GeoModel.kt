/*
 * Holds a latitude and longitude pair and moves it through Android Parcels, writing the two
 * doubles in the same order that the Parcel constructor reads them back.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Geo object model.
 */
data class GeoModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    /**
     * Renders as "latitude,longitude" with no space, so 52.5 and 13.4 give "52.5,13.4".
     */
    override fun toString(): String = "$latitude,$longitude"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoModel> = object : Parcelable.Creator<GeoModel> {
            override fun createFromParcel(source: Parcel): GeoModel = GeoModel(source)
            override fun newArray(size: Int): Array<GeoModel?> = arrayOfNulls(size)
        }
    }
}
