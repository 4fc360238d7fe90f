/*
 * Parcels a loyalty earn summary: a description, a pop-up message and an optional list of nested
 * earn entries. The outer object writes its two strings and then the list through writeTypedList.
 * Reading rebuilds the list with the nested class's CREATOR. Every property is a var, so values
 * can change after unparcelling.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyPointEarn (
        var description: String?,
        var popUpMessage: String?,
        var availableLoyaltyPointEarn:List<AvailableLoyaltyPointEarn>?
    ) : Parcelable {

    /**
     * createTypedArrayList uses the nested CREATOR to rebuild each entry. A list written as null
     * reads back as null, and an empty list reads back as an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(AvailableLoyaltyPointEarn)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(popUpMessage)
            parcel.writeTypedList(availableLoyaltyPointEarn)
        }

    override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltyPointEarn> {
            override fun createFromParcel(parcel: Parcel): LoyaltyPointEarn {
                return LoyaltyPointEarn(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyPointEarn?> {
                return arrayOfNulls(size)
            }
        }

    /**
     * Parcels one earn option as four nullable strings, read back in the same order they are
     * written.
     */
    data class AvailableLoyaltyPointEarn(
        var membershipPointType: String?,
        var point: String?,
        var description: String?,
        var popUpMessage: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipPointType)
            parcel.writeString(point)
            parcel.writeString(description)
            parcel.writeString(popUpMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AvailableLoyaltyPointEarn> {
            override fun createFromParcel(parcel: Parcel): AvailableLoyaltyPointEarn {
                return AvailableLoyaltyPointEarn(parcel)
            }

            override fun newArray(size: Int): Array<AvailableLoyaltyPointEarn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
