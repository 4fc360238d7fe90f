/*
 * Holds one booking menu entry (ids, names, counts, paired price fields such as price and pricehk,
 * links and tags) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens all eighteen properties in declaration order, and the secondary constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order. The two lists must always
 * change together.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerBookingMenuModel(
    val id: Int=0,
    val name: String?=null,
    val qty: Int= 0,
    val type: String?= null,
    val price: Double = 0.0,
    val pricehk: Double = 0.0,
    val childprice: Double = 0.0,
    val childpricehk: Double = 0.0,
    val url: String? = null,
    val quantity: Int=0,
    val unitPrice: Double= 0.0,
    val currency: String? = null,
    val urlLinks: String? = null,
    val hkdPrice: Double = 0.0,
    val hkdPriceTag: String? = null,
    val partnerBookingMenuId: Int = 0,
    val priceTag: String? = null,
    val subName: String? = null
): Parcelable{
    /**
     * Reads are positional because a parcel carries no field names, so one mismatched type or
     * position shifts every later value. A string written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Adding a property means adding a write here and a read at the same position in the
     * constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(qty)
        parcel.writeString(type)
        parcel.writeDouble(price)
        parcel.writeDouble(pricehk)
        parcel.writeDouble(childprice)
        parcel.writeDouble(childpricehk)
        parcel.writeString(url)
        parcel.writeInt(quantity)
        parcel.writeDouble(unitPrice)
        parcel.writeString(currency)
        parcel.writeString(urlLinks)
        parcel.writeDouble(hkdPrice)
        parcel.writeString(hkdPriceTag)
        parcel.writeInt(partnerBookingMenuId)
        parcel.writeString(priceTag)
        parcel.writeString(subName)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerBookingMenuModel> {
        override fun createFromParcel(parcel: Parcel): PartnerBookingMenuModel {
            return PartnerBookingMenuModel(parcel)
        }

        /**
         * Returns a null-filled array that the framework fills when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<PartnerBookingMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}
