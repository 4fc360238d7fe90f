/*
 * Holds an appeal's mutable fields, all defaulting to zero, false or null, and parcels them in one
 * fixed order that the Parcel constructor and writeToParcel must keep identical.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class AppealModel(
    var type: Int = 0,
    var isNoShowPenalty: Boolean = false,
    var currentStatus: Int = 0,
    var amendedSeat: Int = 0,
    var noShowCount: Int = 0,
    var appealReportId: String? = null,
    var appealUrl: String? = null,
    var bookingSeat: Int = 0
) : Parcelable {
    /**
     * Named arguments are evaluated top to bottom, so this list itself sets the read order;
     * reordering it without reordering writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        isNoShowPenalty = parcel.readByte() != 0.toByte(),
        currentStatus = parcel.readInt(),
        amendedSeat = parcel.readInt(),
        noShowCount = parcel.readInt(),
        appealReportId = parcel.readString(),
        appealUrl = parcel.readString(),
        bookingSeat = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByte(if (isNoShowPenalty) 1 else 0)
        parcel.writeInt(currentStatus)
        parcel.writeInt(amendedSeat)
        parcel.writeInt(noShowCount)
        parcel.writeString(appealReportId)
        parcel.writeString(appealUrl)
        parcel.writeInt(bookingSeat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppealModel> {
        override fun createFromParcel(parcel: Parcel): AppealModel {
            return AppealModel(parcel)
        }

        override fun newArray(size: Int): Array<AppealModel?> {
            return arrayOfNulls(size)
        }
    }
}
