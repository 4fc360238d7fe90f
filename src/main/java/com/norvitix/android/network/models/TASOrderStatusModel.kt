/*
 * Wraps an optional order status so that it can be passed between Android components as a
 * Parcelable.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class TASOrderStatusModel constructor(
        val status: TASOrderStatusEnum? = null
) : Parcelable {
    // The status is parcelled as its ordinal
    constructor(source: Parcel) : this(
            (source.readValue(Int::class.java.classLoader) as Int?)?.let { TASOrderStatusEnum.values()[it] }
    )

    /**
     * writeValue stores either null or a boxed Int, so a missing status reads back as null. The
     * reader indexes values() by ordinal, so reordering the enum changes what old parcels decode
     * to; Delivering, for example, is ordinal 13 but code 31.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(status?.ordinal)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TASOrderStatusModel> = object : Parcelable.Creator<TASOrderStatusModel> {
            override fun createFromParcel(source: Parcel): TASOrderStatusModel = TASOrderStatusModel(source)
            override fun newArray(size: Int): Array<TASOrderStatusModel?> = arrayOfNulls(size)
        }
    }
}
