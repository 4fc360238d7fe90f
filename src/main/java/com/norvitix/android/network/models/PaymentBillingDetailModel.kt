/*
 * Holds one billing line of a payment (amount, name, remark, type, code, offer id, tag) and passes
 * it between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so any field change has to be made in both places.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentBillingDetailModel(
    val amount: Double?,
    val name: String?,
    val remark: String?,
    val type: Int?,

    val code: String?,
    val offerId: Int?,
    val tag: String?,
) : Parcelable {

    /**
     * amount and offerId go through readValue, so null survives the round trip, but type comes
     * from readInt, so a null type returns as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(name)
        parcel.writeString(remark)
        // A missing type is written as 0
        parcel.writeInt(type ?: 0)
        parcel.writeString(code)
        parcel.writeValue(offerId)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentBillingDetailModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBillingDetailModel = PaymentBillingDetailModel(parcel)

        override fun newArray(size: Int): Array<PaymentBillingDetailModel?> = arrayOfNulls(size)
    }
}
