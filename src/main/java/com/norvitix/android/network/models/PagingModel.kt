/*
 * Carries a total count, a row count and an optional next-page string, and parcels them as a long,
 * an int and then a string, which the read constructor follows in the same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PagingModel(
    val count: Long = 0L,
    val rows: Int = 0,
    val next: String? = null,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(count)
        writeInt(rows)
        writeString(next)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingModel> = object : Parcelable.Creator<PagingModel> {
            override fun createFromParcel(source: Parcel): PagingModel =
                PagingModel(source)

            override fun newArray(size: Int): Array<PagingModel?> = arrayOfNulls(size)
        }
    }
}
