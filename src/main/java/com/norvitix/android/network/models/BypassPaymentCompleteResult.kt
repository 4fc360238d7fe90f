/*
 * Carries the result of a payment-completion call as a Parcelable: a nested transaction with an
 * optional id, plus a reason code and a message. Each class writes its fields to the Parcel in a
 * fixed order, and its Parcel constructor reads them back in that same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BypassPaymentCompleteResult(
    val paymentTransaction: PaymentTransaction?,
    val reasonCode: Int? = 0,
    val message: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; writeValue and readValue let a null
     * reasonCode come back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PaymentTransaction::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentTransaction, flags)
        parcel.writeValue(reasonCode)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name when rebuilding instances; newArray only
     * allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<BypassPaymentCompleteResult> {
        override fun createFromParcel(parcel: Parcel): BypassPaymentCompleteResult {
            return BypassPaymentCompleteResult(parcel)
        }

        override fun newArray(size: Int): Array<BypassPaymentCompleteResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The id goes through writeValue, so a missing id comes back as null after the round trip.
     */
    data class PaymentTransaction(
        val paymentTransactionId: Long?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(paymentTransactionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentTransaction> {
            override fun createFromParcel(parcel: Parcel): PaymentTransaction {
                return PaymentTransaction(parcel)
            }

            override fun newArray(size: Int): Array<PaymentTransaction?> {
                return arrayOfNulls(size)
            }
        }

    }
}
