package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class VerifySNSData (
        val token: String? = null,
        val phone: String? = null,
        val countryId: Int? = null,
        val workFlowId: Int? = null,
        val password: String? = null) : Parcelable {

    // Only token and phone are parcelled; the other fields keep their defaults
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Write order must match the Parcel constructor's read order: token first, then phone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can rebuild this class from a Parcel.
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
