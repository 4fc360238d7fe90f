/*
 * Holds the fields used to complete a payment and turns them into a Parcel and back. The Parcel
 * constructor reads the three fields in the order writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CompletePaymentRequest(
    val sessionId: String?,
    val useMembershipPoint: Boolean?,
    val membershipPointType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeValue(useMembershipPoint)
        parcel.writeString(membershipPointType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): CompletePaymentRequest {
            return CompletePaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<CompletePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
