/*
 * Pairs an optional partner name with its optional page metadata and parcels both in a fixed
 * order: the string first, then the nested parcelable.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PageConfigPartnerModel(
    val partner: String? = null,
    val metadata: PageConfigMetaDataModel? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(PageConfigMetaDataModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partner)
        // Passing flags on lets the nested object see the same write flags.
        parcel.writeParcelable(metadata, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PageConfigPartnerModel> {
        override fun createFromParcel(parcel: Parcel): PageConfigPartnerModel =
            PageConfigPartnerModel(parcel)

        override fun newArray(size: Int): Array<PageConfigPartnerModel?> = arrayOfNulls(size)
    }
}
