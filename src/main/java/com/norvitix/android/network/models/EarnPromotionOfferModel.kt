/*
 * Holds a promotion offer's title, link, subtitle and icon, parsed by Gson and passed between
 * components as a Parcelable. The JSON key "link" is mapped to the url property. The icon is a
 * nested Parcelable written and read at the end of the parcel.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EarnPromotionOfferModel(
    @SerializedName("title") var title: String? = null,
    @SerializedName("link") val url: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("icon") var iconObj: PoiModel.IconModel? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PoiModel.IconModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(subTitle)
        parcel.writeParcelable(iconObj, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EarnPromotionOfferModel> {
        override fun createFromParcel(parcel: Parcel): EarnPromotionOfferModel {
            return EarnPromotionOfferModel(parcel)
        }

        override fun newArray(size: Int): Array<EarnPromotionOfferModel?> {
            return arrayOfNulls(size)
        }
    }
}
