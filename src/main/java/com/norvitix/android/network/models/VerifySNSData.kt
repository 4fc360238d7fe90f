/*
 * Holds the values for an SNS verification step (token, phone, countryId, workFlowId, password)
 * and makes them Parcelable, so they can be written to and rebuilt from an Android Parcel.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class VerifySNSData (
        val token: String? = null,
        val phone: String? = null,
        val countryId: Int? = null,
        val workFlowId: Int? = null,
        val password: String? = null) : Parcelable {

    // All fields are parcelled in declaration order
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()) {
    }

    /**
     * The write order must match the read order in the Parcel constructor. The nullable Ints go
     * through writeValue, so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(phone)
        parcel.writeValue(countryId)
        parcel.writeValue(workFlowId)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances. newArray returns an array of the requested
     * size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VerifySNSData> {
        override fun createFromParcel(parcel: Parcel): VerifySNSData {
            return VerifySNSData(parcel)
        }

        override fun newArray(size: Int): Array<VerifySNSData?> {
            return arrayOfNulls(size)
        }
    }
}
