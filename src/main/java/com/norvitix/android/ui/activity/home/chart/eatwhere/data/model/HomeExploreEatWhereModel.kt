/*
 * Parcelable bundle of a search header, filter bar options, hidden and selected search options and
 * a pagination result, so the whole explore response can be passed through a Parcel.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.Sr1ListPoiModel

data class HomeExploreEatWhereModel(
    val searchHeader: Sr1ListPoiModel.SearchHeaderModel?,
    val filterBarOptions: List<FilterBarOptionModel>?,
    val hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>?,
    val paginationResult: HomeExploreEatWherePaginationResultModel?,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them: header, two typed lists,
     * then the pagination result. Changing either method without the other breaks the data. A null
     * list is written as a null marker and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Sr1ListPoiModel.SearchHeaderModel::class.java.classLoader),
        parcel.createTypedArrayList(FilterBarOptionModel.CREATOR),
        parcel.createTypedArrayList(HideAndSelectedSearchOptionModel.CREATOR),
        parcel.readParcelable(HomeExploreEatWherePaginationResultModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.searchHeader, flags)
        dest.writeTypedList(this.filterBarOptions)
        dest.writeTypedList(this.hideAndSelectedSearchOptions)
        dest.writeParcelable(this.paginationResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    companion object CREATOR : Creator<HomeExploreEatWhereModel> {
        override fun createFromParcel(parcel: Parcel): HomeExploreEatWhereModel {
            return HomeExploreEatWhereModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeExploreEatWhereModel?> {
            return arrayOfNulls(size)
        }
    }
}
