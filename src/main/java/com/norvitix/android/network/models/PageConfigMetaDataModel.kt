/*
 * Holds optional colour and image strings plus a dark-theme flag for a page, and turns them into
 * an Android Parcel and back. Because a Parcel stores values by position, not by name, the Parcel
 * constructor must read the nine fields in the same order that writeToParcel writes them. CREATOR
 * is the hook the platform calls to rebuild instances and arrays.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PageConfigMetaDataModel(
    val pageBackgroundColor: String? = null,
    val itemTextColor: String? = null,
    val buttonColor: String? = null,
    val buttonTextColor: String? = null,
    val titleBarTitleContentColor: String? = null,
    val titleBarBackgroundColor: String? = null,
    val titleBarBackgroundImage: String? = null,
    val bookingWidgetImage: String? = null,
    val isDarkTheme: Boolean = true,
) : Parcelable {
    /**
     * Each readString may return null, which matches the nullable properties. The Boolean comes
     * back from a single byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageBackgroundColor)
        parcel.writeString(itemTextColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonTextColor)
        parcel.writeString(titleBarTitleContentColor)
        parcel.writeString(titleBarBackgroundColor)
        parcel.writeString(titleBarBackgroundImage)
        parcel.writeString(bookingWidgetImage)
        // The flag is stored as byte 1 or 0, and the constructor turns it back with a != 0 test.
        parcel.writeByte(if (isDarkTheme) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PageConfigMetaDataModel> {
        override fun createFromParcel(parcel: Parcel): PageConfigMetaDataModel =
            PageConfigMetaDataModel(parcel)

        override fun newArray(size: Int): Array<PageConfigMetaDataModel?> = arrayOfNulls(size)
    }
}
