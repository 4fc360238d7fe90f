/*
 * Pairs a phone number with the form shown to users and makes the pair parcelable.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PhoneModel (
    val number: String,
    val displayNumber: String
) : Parcelable {

    /**
     * Both strings are read in writing order, and a null read becomes an empty string, so the
     * non-null fields always hold a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(displayNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhoneModel> {
        override fun createFromParcel(parcel: Parcel): PhoneModel = PhoneModel(parcel)

        override fun newArray(size: Int): Array<PhoneModel?> = arrayOfNulls(size)
    }
}
