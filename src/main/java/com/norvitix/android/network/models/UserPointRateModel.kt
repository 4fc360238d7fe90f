/*
 * Carries a point rate with its statements and currency, all nullable, and parcels them in a fixed
 * order shared by writeToParcel and the Parcel constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class UserPointRateModel(
        val standardRate: Double?,
        val standardStatement: String?,
        val extraStatement: String?,
        val currency: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserPointRateModel> {
        override fun createFromParcel(parcel: Parcel): UserPointRateModel {
            return UserPointRateModel(parcel)
        }

        override fun newArray(size: Int): Array<UserPointRateModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeValue stores a type tag with the value, so a null rate comes back as null, and the
        // reading side's safe cast turns anything that is not a Double into null.
        writeValue(standardRate)
        writeString(standardStatement)
        writeString(extraStatement)
        writeString(currency)
    }

    override fun describeContents(): Int = 0
}
