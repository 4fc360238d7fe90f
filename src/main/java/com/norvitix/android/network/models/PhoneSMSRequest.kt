/*
 * Carries a country id, phone number and action string through an Android Parcel; the secondary
 * constructor reads the fields back in the same order that writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PhoneSMSRequest(
    val countryId: Int,
    val phone: String,
    val action: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so phone and action are never
     * null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryId)
        parcel.writeString(phone)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneSMSRequest> {
        override fun createFromParcel(parcel: Parcel): PhoneSMSRequest {
            return PhoneSMSRequest(parcel)
        }

        override fun newArray(size: Int): Array<PhoneSMSRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each object's value is its own name.
     */
    sealed class PhoneSpecialActionType(val value: String) {
        object SetStrongPassword : PhoneSpecialActionType("SetStrongPassword")
        object OverridePhone : PhoneSpecialActionType("OverridePhone")
    }
}
