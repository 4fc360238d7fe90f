/*
 * Wraps the list of card-range rules so the whole list can travel in one Parcel. writeList puts
 * each element into the parcel, and the Parcel constructor fills a fresh ArrayList from it in the
 * same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardBinRangesResponse(
    val cardBinRanges: List<CreditCardBinRangesData> = emptyList(),
) : Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<CreditCardBinRangesData>().apply {
            // The class loader of the element class lets readList find that class's CREATOR and
            // rebuild each entry. An empty written list reads back as an empty list.
            source.readList(this, CreditCardBinRangesData::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(cardBinRanges)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardBinRangesResponse> =
            object : Parcelable.Creator<CreditCardBinRangesResponse> {
                override fun createFromParcel(source: Parcel): CreditCardBinRangesResponse {
                    return CreditCardBinRangesResponse(source)
                }

                override fun newArray(size: Int): Array<CreditCardBinRangesResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
