/*
 * Holds the reply that starts a 3-D Secure step: version, result, a need flag, HTML content, a
 * message and a reason code. It copies these to and from a Parcel in declaration order.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable

data class CreditCard3dsInitModel(
    val version: String?,
    val result: String?,
    val need3DSecure: Boolean = false,
    val contentHTML: String?,
    val message: String?,
    val reasonCode: Int,
) : Parcelable {
    /**
     * The reads must follow the write order exactly. The Boolean comes back from one byte, so any
     * nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(result)
        // Writes true as 1 and false as 0, taking one byte.
        parcel.writeByte(if (need3DSecure) 1 else 0)
        parcel.writeString(contentHTML)
        parcel.writeString(message)
        // reasonCode is a non-null Int, so it uses writeInt with no null tag.
        parcel.writeInt(reasonCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard3dsInitModel> {
        override fun createFromParcel(parcel: Parcel): CreditCard3dsInitModel {
            return CreditCard3dsInitModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard3dsInitModel?> {
            return arrayOfNulls(size)
        }
    }
}
