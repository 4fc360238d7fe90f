package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The part of a media item a template slot shows: its upper-left and lower-right corners, as
 * fractions of the item (0, 0, 1, 1 is the whole item).
 */
data class ItemCrop(
    val upperLeftX: Float,
    val upperLeftY: Float,
    val lowerRightX: Float,
    val lowerRightY: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(upperLeftX)
        parcel.writeFloat(upperLeftY)
        parcel.writeFloat(lowerRightX)
        parcel.writeFloat(lowerRightY)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCrop> = object : Parcelable.Creator<ItemCrop> {
            override fun createFromParcel(parcel: Parcel): ItemCrop =
                ItemCrop(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())

            override fun newArray(size: Int): Array<ItemCrop?> = arrayOfNulls(size)
        }
    }
}
