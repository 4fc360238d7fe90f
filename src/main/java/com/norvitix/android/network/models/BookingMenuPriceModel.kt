/*
 * Describes one bookable menu price: its id, title, price, quota, display tags and quantity
 * limits, along with a mutable subQuantity. It is Parcelable, and the Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. Nullable numbers travel through
 * writeValue/readValue, while non-null Ints use writeInt/readInt.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingMenuPriceModel(val bookingMenuPriceId:Int,
							val title:String? = null,
							val price:Double? = null,
							val quotaLeft:Int? = null,
							val priceTag:String? = null,
							val originalPriceTag: String? = null,
							val minQuantity:Int? = null,
							val maxQuantity:Int = 0,
							var subQuantity:Int = 0,
							val promotionTag: String? = null) : Parcelable {
    /**
     * Nullable fields are read with readValue and a safe cast, so a written null stays null. For
     * example, a null price gives readValue null, and "as? Double" yields null instead of
     * throwing. maxQuantity and subQuantity come back as plain ints, including the current
     * subQuantity.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()) {
    }

    /**
     * This must stay in step with the constructor: changing a writeValue to a writeInt, or
     * reordering fields, would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookingMenuPriceId)
        parcel.writeString(title)
        parcel.writeValue(price)
        parcel.writeValue(quotaLeft)
        parcel.writeString(priceTag)
        parcel.writeString(originalPriceTag)
        parcel.writeValue(minQuantity)
        parcel.writeInt(maxQuantity)
        parcel.writeInt(subQuantity)
        parcel.writeString(promotionTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingMenuPriceModel> {
        override fun createFromParcel(parcel: Parcel): BookingMenuPriceModel {
            return BookingMenuPriceModel(parcel)
        }

        override fun newArray(size: Int): Array<BookingMenuPriceModel?> {
            return arrayOfNulls(size)
        }
    }
}
