/*
 * Pairs a search key with a bookmark flag, and only those two constructor values pass through the
 * Parcel or take part in data-class equality.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ChoiceModel(
        val searchKey: String,
        val isBookmarked: Boolean
) : Parcelable {
    /**
     * These body properties are never parcelled, so a copy read from a Parcel has them reset to
     * null, 0, 0 and -1.
     */
    var nameLangDict: Map<String, String>? = null
    var regionId: Int = 0
    var type: Int = 0
    var indexInResponse: Int = -1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeByte(if (isBookmarked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(parcel.readString()?:""  , parcel.readByte() != 0.toByte())

    companion object CREATOR : Parcelable.Creator<ChoiceModel> {
        override fun createFromParcel(parcel: Parcel): ChoiceModel {
            return ChoiceModel(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
