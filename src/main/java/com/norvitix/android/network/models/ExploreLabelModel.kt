/*
 * Describes a label with a type id, text and two optional colours, and parcels only those four
 * values. The mutable fields in the class body sit outside the constructor, so they are left out
 * of equals, hashCode and copy and are never written to the parcel; after unparcelling they hold
 * their defaults.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ExploreLabelModel(
    val typeId: Int,
    val desc: String = "",
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {

    var parentId: Int = 0
    var requestRegionId: Int = 0
    var type: Int = 0
    var hash: String = ""
    /**
     * Starts at -1, and an unparcelled label is back at -1 whatever it held before.
     */
    var indexInResponse: Int = -1

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeString(desc)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreLabelModel> {
        override fun createFromParcel(parcel: Parcel): ExploreLabelModel {
            return ExploreLabelModel(parcel)
        }

        override fun newArray(size: Int): Array<ExploreLabelModel?> {
            return arrayOfNulls(size)
        }
    }
}
