/*
 * Holds the inputs for a card 3DS check: a session id, an amount and the browser details, all
 * nullable. writeToParcel and the Parcel constructor must keep the same field order, or values get
 * read into the wrong fields.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.creditcard.CreditCardBrowserDetail

data class CreditCardCheck3dsRequest(
    val sessionId: String?,
    val amount: Double?,
    val browserDetails: CreditCardBrowserDetail?,
) : Parcelable {
    /**
     * The amount goes through writeValue and readValue instead of a primitive double, so a null
     * amount survives the round trip. The as? Double cast gives null for anything that is not a
     * Double.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readParcelable(CreditCardBrowserDetail::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeValue(amount)
        parcel.writeParcelable(browserDetails, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardCheck3dsRequest> {
        override fun createFromParcel(parcel: Parcel): CreditCardCheck3dsRequest {
            return CreditCardCheck3dsRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardCheck3dsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
