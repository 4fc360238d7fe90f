/*
 * Holds one HTML block record with integer ids and nullable text fields, and lets it pass between
 * Android components as a Parcel. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them, with regionId last.
 */
package com.norvitix.android.ui.activity.search.data.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("ParcelCreator")
data class HtmlBlockModel(
    val htmlBlockId: Int = 0,
    val htmlBlockGroupId: Int = 0,
    val status: Int = 0,
    val name: String? = null,
    val body: String? = null,
    val remarks: String? = null,
    val metadata: String? = null,
    val sortOrder: Int = 0,
    val createTime: String? = null,
    val publishTime: String? = null,
    val expireTime: String? = null,
    val modifyTime: String? = null,
    val boUsername: String? = null
) : Parcelable {

    /**
     * This and regionId are declared in the class body, so neither takes part in equals, hashCode,
     * copy or toString; only regionId is written to the parcel.
     */
    var indexInResponse: Int = 0

    var regionId: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Read after the constructor arguments because writeToParcel writes it last; changing the
        // order on either side would shift every later value.
        regionId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(htmlBlockId)
        parcel.writeInt(htmlBlockGroupId)
        parcel.writeInt(status)
        parcel.writeString(name)
        parcel.writeString(body)
        parcel.writeString(remarks)
        parcel.writeString(metadata)
        parcel.writeInt(sortOrder)
        parcel.writeString(createTime)
        parcel.writeString(publishTime)
        parcel.writeString(expireTime)
        parcel.writeString(modifyTime)
        parcel.writeString(boUsername)
        parcel.writeInt(regionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances; newArray
     * returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<HtmlBlockModel> {
        override fun createFromParcel(parcel: Parcel): HtmlBlockModel {
            return HtmlBlockModel(parcel)
        }

        override fun newArray(size: Int): Array<HtmlBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
