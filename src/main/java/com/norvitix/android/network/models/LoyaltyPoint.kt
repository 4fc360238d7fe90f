/*
 * Parcels one loyalty point option: five nullable strings, two flags and a pop-up message.
 * Booleans travel as ints, 1 for true and 0 for false. The constructor must read every field in
 * exactly the order writeToParcel writes it.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyPoint (
    val membershipPointType:String?,
    val remark:String?,
    val pointRemark:String?,
    val points:String?,
    val title:String?,
    val isDisable:Boolean=false,
    val isSelected:Boolean,
    val popUpMessage: String?
): Parcelable{
    /**
     * Only the value 1 decodes as true, so any other int read back, such as 0, gives false. The
     * default of false for isDisable applies only when the class is built directly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            1 == parcel.readInt(),
            1 == parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(membershipPointType)
        parcel.writeString(remark)
        parcel.writeString(pointRemark)
        parcel.writeString(points)
        parcel.writeString(title)
        parcel.writeInt((if (isDisable) 1 else 0))
        parcel.writeInt((if (isSelected) 1 else 0))
        parcel.writeString(popUpMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyPoint> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPoint {
            return LoyaltyPoint(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPoint?> {
            return arrayOfNulls(size)
        }
    }


}
