/*
 * Holds a single on/off flag and parcels it as one byte.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class TabConfigModel(val enable: Boolean = false) :Parcelable{
    /**
     * Any nonzero byte reads back as true, though writeToParcel only ever writes 1 or 0.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself named CREATOR, which gives it the static field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TabConfigModel> {
        override fun createFromParcel(parcel: Parcel): TabConfigModel {
            return TabConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<TabConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
