/*
 * Carries a banner list, its channel string and a list of PartnerPromotionModel entries so the
 * bundle can cross Android Parcel boundaries. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them: banners, channel, then point responses.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.manager.PartnerPromotionModel

data class MyPointFeatureItemModel(
    val banners: List<BannerModel>?,
    val bannerChannel: String?,
    val pointResponses: List<PartnerPromotionModel>?): Parcelable {
    /**
     * A list written as null by writeTypedList comes back as null from createTypedArrayList, so
     * the nullable properties keep their null through a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BannerModel.CREATOR),
        parcel.readString(),
        parcel.createTypedArrayList(PartnerPromotionModel.CREATOR)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(banners)
        parcel.writeString(bannerChannel)
        parcel.writeTypedList(pointResponses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyPointFeatureItemModel> {
        override fun createFromParcel(parcel: Parcel): MyPointFeatureItemModel {
            return MyPointFeatureItemModel(parcel)
        }

        override fun newArray(size: Int): Array<MyPointFeatureItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
