/*
 * Holds a region, a gateway and a match-rule id for opening a card-add session, and copies them to
 * and from a Parcel in one fixed order: regionId, gateway, then cardBinRangeMatchRuleId.
 */
package com.norvitix.android.network.models.creditcard

import android.os.Parcel
import android.os.Parcelable

data class AddCardCreateSessionRequest(
    val regionId: Int? = 0,
    val gateway: Int? = 0,
    val cardBinRangeMatchRuleId: String?,
) : Parcelable {
    /**
     * readValue returns a written null as null, so the as? Int casts give null here; the 0
     * defaults apply only when a Kotlin caller leaves an argument out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
    ) {
    }

    /**
     * writeValue tags each Int so that a null survives the round trip. The order must mirror the
     * constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(regionId)
        parcel.writeValue(gateway)
        parcel.writeString(cardBinRangeMatchRuleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCardCreateSessionRequest> {
        override fun createFromParcel(parcel: Parcel): AddCardCreateSessionRequest {
            return AddCardCreateSessionRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddCardCreateSessionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
