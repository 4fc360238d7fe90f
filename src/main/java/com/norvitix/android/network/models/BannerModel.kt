/*
 * Carries a banner's nullable text, id and URL fields and makes them Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BannerModel(
        val actionUrl: String?,
        val featureItemId: Int?,
        val title: String?,
        val photoId: Int?,
        val url: String?,
        val urls: Urls?
) : Parcelable {
    /**
     * Nullable Ints go through readValue/writeValue, so a written null comes back as null rather
     * than 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readParcelable(Urls::class.java.classLoader)) {
    }

    /**
     * Changing the order here without changing the constructor to match would shift every later
     * field when the parcel is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionUrl)
        parcel.writeValue(featureItemId)
        parcel.writeString(title)
        parcel.writeValue(photoId)
        parcel.writeString(url)
        parcel.writeParcelable(urls, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerModel> {
        override fun createFromParcel(parcel: Parcel): BannerModel {
            return BannerModel(parcel)
        }

        override fun newArray(size: Int): Array<BannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
