/*
 * Carries a matched rule id and an optional encrypted card number across Android Parcel
 * boundaries, so writeToParcel and the Parcel constructor must use the same field order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CardBinRangeMatchResult (
    val ruleId: String,
    val encryptedCardNumber: String?
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel wrote them; a null ruleId comes back as an empty
     * string, while encryptedCardNumber keeps its null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString()
    )


    override fun describeContents()
        = 0


    override fun writeToParcel(dest: Parcel, flags: Int)
        = with(dest) {
            writeString(ruleId)
            writeString(encryptedCardNumber)
        }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardBinRangeMatchResult> = object : Parcelable.Creator<CardBinRangeMatchResult> {
            override fun createFromParcel(source: Parcel): CardBinRangeMatchResult {
                return CardBinRangeMatchResult(source)
            }


            override fun newArray(size: Int): Array<CardBinRangeMatchResult?>
                = kotlin.arrayOfNulls(size)
        }
    }
}
