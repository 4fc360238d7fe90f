/*
 * Models a search option with hide and selected flags, a search key, an optional filter id and
 * name, and two mutable fields. Parceling writes the seven constructor values followed by regionId
 * and hash, and the Parcel constructor reads all nine back in that order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class HideAndSelectedSearchOptionModel(
    val type: Int = 0,
    val id: Int = 0,
    val hide: Boolean = false,
    val selected: Boolean = false,
    val searchKey: String = "",
    val filterId: String? = "",
    val name: String? = ""
) : Parcelable {
    /**
     * These two fields sit outside the primary constructor, so the data class equals, hashCode,
     * copy and toString ignore them.
     */
    var regionId = 0
    var hash: String = ""

    /**
     * A null searchKey read from the parcel becomes an empty string to fit its non-null type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    ) {
        // These fields are read after the seven constructor values because writeToParcel writes
        // them last.
        regionId = parcel.readInt()
        hash = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(id)
        parcel.writeByte(if (hide) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(searchKey)
        parcel.writeString(filterId)
        parcel.writeString(name)
        parcel.writeInt(regionId)
        parcel.writeString(hash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HideAndSelectedSearchOptionModel> {
        override fun createFromParcel(parcel: Parcel): HideAndSelectedSearchOptionModel {
            return HideAndSelectedSearchOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<HideAndSelectedSearchOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
