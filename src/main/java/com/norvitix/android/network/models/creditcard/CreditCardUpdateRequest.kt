/*
 * Carries the identifiers for updating a saved card. These are the card and session ids, the
 * payment token, the correlation, merchant transaction and flow ids, and optionally the last four
 * digits. All seven fields are nullable strings, and only the first two are read-only.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable

data class CreditCardUpdateRequest(
    val userCreditCardId: String?,
    val sessionId: String?,
    var paymentToken: String?,
    var correlationId: String?,
    var merchantTransactionId: String?,
    var flowId: String?,
    var panLastFour: String? = null
) : Parcelable {
    /**
     * Reads the seven strings in the order writeToParcel writes them. A new field must be added at
     * the same position on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userCreditCardId)
        parcel.writeString(sessionId)
        parcel.writeString(paymentToken)
        parcel.writeString(correlationId)
        parcel.writeString(merchantTransactionId)
        parcel.writeString(flowId)
        // panLastFour is written last, so it is read last.
        parcel.writeString(panLastFour)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Android finds it as a static field when
     * rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): CreditCardUpdateRequest {
            return CreditCardUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
