/*
 * Holds the same optional order id and ordinal-encoded order type as a parcelable model. Its
 * Parcel creator is exposed as a static CREATOR field through @JvmField.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LinkedOrderModel(val linkedOrderId: String? = null,
                      val linkedOrderType: OrderType? = null
) : Parcelable {
    /**
     * Reads the id string, then the boxed ordinal. A null ordinal stays null; any other value
     * indexes OrderType.values() and must match the writer's enum order.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader)?.let { OrderType.values()[it as Int] }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(linkedOrderId)
        writeValue(linkedOrderType?.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedOrderModel> = object : Parcelable.Creator<LinkedOrderModel> {
            override fun createFromParcel(source: Parcel): LinkedOrderModel = LinkedOrderModel(source)
            override fun newArray(size: Int): Array<LinkedOrderModel?> = arrayOfNulls(size)
        }
    }
}
