/*
 * Wraps one optional CardBinRangeMatchResult so it can travel as a Parcelable. The value is
 * written as a nested parcelable and read back with that class's class loader.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.CardBinRangeMatchResult

data class CardBinRangeMatchResultWrapper(var cardBinRangeMatchResult: CardBinRangeMatchResult? = null): Parcelable {

    /**
     * If the nested value is null or is not a CardBinRangeMatchResult, the safe cast leaves the
     * field null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(CardBinRangeMatchResult::class.java.classLoader) as? CardBinRangeMatchResult
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The outer flags are passed straight to the nested object's write.
        parcel.writeParcelable(cardBinRangeMatchResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBinRangeMatchResultWrapper> {
        override fun createFromParcel(parcel: Parcel): CardBinRangeMatchResultWrapper {
            return CardBinRangeMatchResultWrapper(parcel)
        }

        override fun newArray(size: Int): Array<CardBinRangeMatchResultWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
