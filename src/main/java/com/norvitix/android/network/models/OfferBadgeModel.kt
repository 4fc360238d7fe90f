/*
 * Carries badge display data (text, colors, icon, size) between Android components through a
 * Parcel. writeToParcel writes the six constructor values in a fixed order, and the secondary
 * constructor, which CREATOR calls, reads them back in that same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class OfferBadgeModel(
    val borderColor: String? = null,
    val text: String = "",
    val textColor: String? = null,
    val icon: String? = null,
    val width: Int? = null,
    val height: Int? = null
) : Parcelable {
    /**
     * These five body properties are not written to the Parcel and are not part of the data-class
     * equals, hashCode and copy, so a restored badge gets 0, null, an empty string or -1 again.
     */
    var regionId: Int = 0
    var moreItem : String? = null
    var hash: String = ""
    var bookingMenuId: Int = 0
    var indexInResponse: Int= -1

    /**
     * The read order must match writeToParcel exactly; a null text read from the Parcel becomes an
     * empty string, which keeps text non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(borderColor)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(icon)
        // writeValue, unlike writeInt, keeps a null width or height as null when it is read back.
        parcel.writeValue(width)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferBadgeModel> {
        override fun createFromParcel(parcel: Parcel): OfferBadgeModel {
            return OfferBadgeModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferBadgeModel?> {
            return arrayOfNulls(size)
        }
    }
}
