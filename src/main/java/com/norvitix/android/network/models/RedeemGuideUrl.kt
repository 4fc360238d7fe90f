/*
 * Holds seven optional guide URL strings, one per language-code field, and makes them Parcelable;
 * every field stays nullable through the round trip.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class RedeemGuideUrl(
        val en: String?,
        val id: String?,
        val ja: String?,
        val sc: String?,
        val tc: String?,
        val th: String?,
        val tw: String?
) : Parcelable {
    /**
     * Reads strings in the same order writeToParcel writes them, so adding or moving a field in
     * only one place shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(id)
        parcel.writeString(ja)
        parcel.writeString(sc)
        parcel.writeString(tc)
        parcel.writeString(th)
        parcel.writeString(tw)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RedeemGuideUrl> {
        override fun createFromParcel(parcel: Parcel): RedeemGuideUrl {
            return RedeemGuideUrl(parcel)
        }

        override fun newArray(size: Int): Array<RedeemGuideUrl?> {
            return arrayOfNulls(size)
        }
    }

}
