/*
 * Wraps an optional list of partner configs and parcels it as a typed list, so every element is
 * written and rebuilt through PageConfigPartnerModel.CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PageConfigModel(
    val partners: List<PageConfigPartnerModel>? = null,
) : Parcelable {
    /**
     * A null list written by writeTypedList comes back here as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PageConfigPartnerModel.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(partners)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PageConfigModel> {
        override fun createFromParcel(parcel: Parcel): PageConfigModel =
            PageConfigModel(parcel)

        override fun newArray(size: Int): Array<PageConfigModel?> = arrayOfNulls(size)
    }
}
