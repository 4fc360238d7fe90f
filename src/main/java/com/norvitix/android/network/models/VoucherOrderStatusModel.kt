/*
 * Wraps an optional VoucherOrderStatus for a Parcel by storing the enum's ordinal through
 * writeValue, so a null status is written and read back as null.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class VoucherOrderStatusModel(val status: VoucherOrderStatus? = null) : Parcelable {
    /**
     * The stored ordinal indexes values(), so ordinal 2 becomes values()[2], and both sides must
     * use the same enum declaration order.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader)?.let { VoucherOrderStatus.values()[it as Int] }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(status?.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherOrderStatusModel> = object : Parcelable.Creator<VoucherOrderStatusModel> {
            override fun createFromParcel(source: Parcel): VoucherOrderStatusModel = VoucherOrderStatusModel(source)
            override fun newArray(size: Int): Array<VoucherOrderStatusModel?> = arrayOfNulls(size)
        }
    }
}
