/*
 * Carries the display and routing fields of a menu offer alert between Android components through
 * a hand-written Parcelable. Fields are written and read in declaration order, so adding or moving
 * a field means changing writeToParcel and the parcel constructor together.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class MenuOfferAlertModel(
    val alertTag: String? = null,
    val redirectType: String? = null,
    val membershipPointType: String? = null,
    val alertString: String? = null,
    val alertTypeTag: String? = null,
    val partnerType: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertTag)
        parcel.writeString(redirectType)
        parcel.writeString(membershipPointType)
        parcel.writeString(alertString)
        parcel.writeString(alertTypeTag)
        // writeValue keeps a null partnerType distinct from zero, and the constructor reads it
        // back as Int? with readValue.
        parcel.writeValue(partnerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuOfferAlertModel> {
        override fun createFromParcel(parcel: Parcel): MenuOfferAlertModel {
            return MenuOfferAlertModel(parcel)
        }

        override fun newArray(size: Int): Array<MenuOfferAlertModel?> {
            return arrayOfNulls(size)
        }
    }
}
