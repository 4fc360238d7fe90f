/*
 * Carries the fields of a session-creation request as a Parcelable so it can pass between Android
 * components. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them, and CREATOR hands each parcel to that constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CreateSessionRequest(
    val regionId: Int,
    val commodityType: Int? = null,
    val poiId: Int? = null,
    val gateway : PaymentGateway? = null,
    val paymentGatewayAccountId : String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader)?.let { PaymentGateway.values()[it as Int] },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(regionId)
        parcel.writeValue(commodityType)
        parcel.writeValue(poiId)
        parcel.writeValue(gateway?.ordinal)
        parcel.writeString(paymentGatewayAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateSessionRequest> {
        override fun createFromParcel(parcel: Parcel): CreateSessionRequest {
            return CreateSessionRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateSessionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
