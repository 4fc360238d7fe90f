/*
 * Adds a nullable connection token to I499Model and parcels both: the token string first, then
 * whatever the base class writes.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class AiaToken(
    val connectionToken: String?
) : I499Model(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
        // Uses the same Parcel, now positioned past the token, so base-class reads line up with
        // what super.writeToParcel wrote.
        super.readParcelable(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The token goes first: the parcel constructor reads it before the base fields.
        parcel.writeString(connectionToken)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiaToken> {
        override fun createFromParcel(parcel: Parcel): AiaToken {
            return AiaToken(parcel)
        }

        override fun newArray(size: Int): Array<AiaToken?> {
            return arrayOfNulls(size)
        }
    }
}
