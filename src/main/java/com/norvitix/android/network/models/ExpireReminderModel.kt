/*
 * Parcels a reminder count and an optional update time, writing and reading them in the same
 * order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ExpireReminderModel(
    val count: Int=0,
    val updateTime: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpireReminderModel> {
        override fun createFromParcel(parcel: Parcel): ExpireReminderModel {
            return ExpireReminderModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpireReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
