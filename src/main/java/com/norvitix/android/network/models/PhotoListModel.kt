/*
 * Wraps a possibly null list of photos so it can pass through a Parcel, leaving each item to
 * PhotoModel's own parcel code.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoListModel(
    val results: List<PhotoModel>?
) : Parcelable {
    /**
     * A null list written by writeTypedList comes back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(PhotoModel.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(results)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoListModel> {
        override fun createFromParcel(parcel: Parcel): PhotoListModel {
            return PhotoListModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoListModel?> {
            return arrayOfNulls(size)
        }
    }
}
