/*
 * Pairs an optional user card with a membership point type for parcelling. The nested card is
 * written with writeParcelable, then the string is written, and the constructor reads both back in
 * that order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardBindData(
    val userCreditCard: CreditCardUserData? = null,

    val membershipPointType: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CreditCardUserData::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userCreditCard, flags)
        parcel.writeString(membershipPointType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardBindData> {
        override fun createFromParcel(parcel: Parcel): CreditCardBindData {
            return CreditCardBindData(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardBindData?> {
            return arrayOfNulls(size)
        }
    }
}
