/*
 * Carries an optional order id and order type through an Android Parcel, with the type stored as
 * its enum ordinal, or as null when it is absent.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LinkedOrder (
    val linkedOrderId: String? = null,
    val linkedOrderType: OrderType? = null
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. A non-null ordinal such as 2
     * becomes OrderType.values()[2], so the writer and the reader need the same enum order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader)?.let { OrderType.values()[it as Int] }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkedOrderId)
        parcel.writeValue(linkedOrderType?.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkedOrder> {
        override fun createFromParcel(parcel: Parcel): LinkedOrder {
            return LinkedOrder(parcel)
        }

        override fun newArray(size: Int): Array<LinkedOrder?> {
            return arrayOfNulls(size)
        }
    }
}
