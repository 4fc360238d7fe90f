/*
 * Holds an optional QR code string and a defaultExpand flag, and parcels them as a string followed
 * by an int.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CheckInInfo(
    val qrCode: String? = null,
    val defaultExpand: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(qrCode)
        // The flag goes into the Parcel as 1 or 0; createFromParcel treats any nonzero int as
        // true.
        writeInt(if (defaultExpand) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CheckInInfo> {
        override fun createFromParcel(parcel: Parcel): CheckInInfo {
            return CheckInInfo(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CheckInInfo?> {
            return arrayOfNulls(size)
        }
    }
}
