/*
 * Holds one card-range rule: an issuer, its patterns, a key and a point type, all parcelled as
 * strings and a string list. The constructor reads them back in the same order that writeToParcel
 * writes them, and CREATOR hands each parcel to that constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardBinRangesData(
    val ruleId: String = "",

    val issuer: String? = null,

    val issuerCode: String = "",

    val patterns: List<String> = emptyList(),

    val publicKey: String? = null,

    val membershipPointType: String? = null,
) : Parcelable {
    /**
     * When ruleId, issuerCode or patterns read back as null, they fall back to the empty defaults
     * declared for those properties, so these three stay non-null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readString() ?: "",
        source.createStringArrayList() ?: emptyList(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ruleId)
        dest.writeString(issuer)
        dest.writeString(issuerCode)
        dest.writeStringList(patterns)
        dest.writeString(publicKey)
        dest.writeString(membershipPointType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardBinRangesData> =
            object : Parcelable.Creator<CreditCardBinRangesData> {
                override fun createFromParcel(source: Parcel): CreditCardBinRangesData {
                    return CreditCardBinRangesData(source)
                }

                override fun newArray(size: Int): Array<CreditCardBinRangesData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
