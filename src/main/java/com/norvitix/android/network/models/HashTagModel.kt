/*
 * Describes a hash tag with an optional icon and name, a count and a sponsor flag. It parcels
 * these four fields in a fixed order that the Parcel constructor reads back.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model for hash tag.
 */
data class HashTagModel(
    val icon: String? = null,
    val name: String? = null,
    val count: Int = 0,
    val isSponsor: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(count)
        // The flag is written as the byte 1 or 0. The constructor treats any non-zero byte as
        // true.
        parcel.writeByte(if (isSponsor) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HashTagModel> {
        override fun createFromParcel(parcel: Parcel): HashTagModel = HashTagModel(parcel)
        override fun newArray(size: Int): Array<HashTagModel?> = arrayOfNulls(size)
    }
}
