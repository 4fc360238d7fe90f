/*
 * Carries a search keyword with its flags, name and type through Android Parcels. The Parcel
 * constructor reads fields in the order writeToParcel writes them: key, four booleans as ints,
 * name, type.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class SearchKeyInfo(
    val searchKey: String,
    val isSelect: Boolean = false,
    val isInitialKey: Boolean = false,
    val isWhatWhere: Boolean = false,
    val isSuggestKey: Boolean = false,
    val name: String = "",
    val type: String = "-1_-1"
): Parcelable {
    /**
     * A null searchKey or name becomes an empty string and a null type becomes "-1_-1"; any int
     * other than 1 reads as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "-1_-1"
    )

    /**
     * This order must match the Parcel constructor exactly, or every later field is read from the
     * wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isInitialKey) 1 else 0)
        parcel.writeInt(if (isWhatWhere) 1 else 0)
        parcel.writeInt(if (isSuggestKey) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it and rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SearchKeyInfo> {
        override fun createFromParcel(parcel: Parcel): SearchKeyInfo {
            return SearchKeyInfo(parcel)
        }

        override fun newArray(size: Int): Array<SearchKeyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
