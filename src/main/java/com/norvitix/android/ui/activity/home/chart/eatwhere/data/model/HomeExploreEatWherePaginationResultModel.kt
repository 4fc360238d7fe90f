/*
 * Parcelable page of light POI results with two counts and an optional page token, nested inside
 * the eat-where model when it is parceled.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.norvitix.android.network.models.PoiLightModel

data class HomeExploreEatWherePaginationResultModel(
    val results: List<PoiLightModel>?,
    val count: Int,
    val totalReturnCount: Int,
    val pageToken: String?,
) : Parcelable {
    /**
     * Field order here must match writeToParcel exactly: the results list, count,
     * totalReturnCount, then pageToken. A null results list or null token comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PoiLightModel.CREATOR),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes a null marker for a null list, which createTypedArrayList reads
        // back as null.
        dest.writeTypedList(this.results)
        dest.writeInt(this.count)
        dest.writeInt(this.totalReturnCount)
        dest.writeString(this.pageToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<HomeExploreEatWherePaginationResultModel> {
        override fun createFromParcel(parcel: Parcel): HomeExploreEatWherePaginationResultModel {
            return HomeExploreEatWherePaginationResultModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeExploreEatWherePaginationResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
