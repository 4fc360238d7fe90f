/*
 * Carries three nullable strings used to complete a card add and moves them through an Android
 * Parcel. writeToParcel writes them in field order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable

data class AddCardCompleteRequest(
    val sessionId: String?,
    val cardDisplayName: String?,
    val encryptedCardNumber: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * The write order must match the constructor's reads. A null string is written and read back
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(cardDisplayName)
        parcel.writeString(encryptedCardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCardCompleteRequest> {
        override fun createFromParcel(parcel: Parcel): AddCardCompleteRequest {
            return AddCardCompleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddCardCompleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
