/*
 * Wraps a list of coupon offers and a list of corporate account campaigns, parceled as two typed
 * lists in a fixed order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.mms.CampaignModel

data class MmsPromotionResponse(
   val offers: List<CouponModel> = emptyList(),
   val corpAccountCampaigns: List<CampaignModel> = emptyList(),
) : Parcelable {

    /**
     * createTypedArrayList returns null when a null list was written, so each list falls back to
     * empty; the reads must follow the write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CouponModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(CampaignModel.CREATOR) ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList stores a count and then each element, which createTypedArrayList reads
        // back using the matching CREATOR.
        parcel.writeTypedList(offers)
        parcel.writeTypedList(corpAccountCampaigns)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MmsPromotionResponse> {
        override fun createFromParcel(parcel: Parcel): MmsPromotionResponse {
            return MmsPromotionResponse(parcel)
        }

        override fun newArray(size: Int): Array<MmsPromotionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
