/*
 * Passes a list of merchant offers, a reminder offer and a URL through a Parcel. The secondary
 * constructor must read the three values in the same order that writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class OrPayInfo(
        val orPayMerchantOffers: List<TMOfferModel>?,
        val orPayReminder: EarnPromotionOfferModel?,
        val url: String?
): Parcelable {
    /**
     * A null offer list or a null reminder written by writeToParcel comes back as null, because
     * writeTypedList and writeParcelable mark nulls in the Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TMOfferModel),
        parcel.readParcelable(EarnPromotionOfferModel::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(orPayMerchantOffers)
        parcel.writeParcelable(orPayReminder, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrPayInfo> {
        override fun createFromParcel(parcel: Parcel): OrPayInfo {
            return OrPayInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrPayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
