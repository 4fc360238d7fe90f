/*
 * Holds a ranked chart list with its date, short link and share messages, and moves it through a
 * Parcel. Each ChartSR1ItemModel carries rank, previous rank, a trend value and a PoiModel, and is
 * parcelled as one element of the outer items list. The trend enum is also mapped from JSON by
 * Gson through the string names on its constants.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChartSR1Model(
        var items: List<ChartSR1ItemModel>? = null,
        var date: String? = null,
        var shortenUrl: String? = null,
        var shareMessages: ShareMessageModel? = null
) : Parcelable {

    /**
     * Reads items, date, shortenUrl, then shareMessages, in the order writeToParcel writes them. A field
     * added to one side must be added to the other at the same position.
     */
    constructor(parcel: Parcel) : this() {
        // A null items list written by writeTypedList comes back as null here, not as an empty
        // list.
        items = parcel.createTypedArrayList(ChartSR1ItemModel.CREATOR)
        date = parcel.readString()
        shortenUrl = parcel.readString()
        shareMessages = parcel.readParcelable(ShareMessageModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each element goes through ChartSR1ItemModel.writeToParcel, so the inner write order and
        // inner constructor must stay in step for this list to read back.
        parcel.writeTypedList(items)
        parcel.writeString(date)
        parcel.writeString(shortenUrl)
        parcel.writeParcelable(shareMessages, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartSR1Model> {
        override fun createFromParcel(parcel: Parcel): ChartSR1Model {
            return ChartSR1Model(parcel)
        }

        override fun newArray(size: Int): Array<ChartSR1Model?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Gson picks the constant from the JSON string, so "3" becomes DOWN; id repeats that number as
     * an Int but takes no part in the Gson mapping.
     */
    enum class ChartRankEnum(val id: Int) {
        @SerializedName("1")
        NEUTRAL(1),
        @SerializedName("2")
        UP(2),
        @SerializedName("3")
        DOWN(3),
        @SerializedName("4")
        NEW(4)
    }

    data class ChartSR1ItemModel(
            var rank: Int = 0,
            var preRank: Int = 0,
            var trend: ChartRankEnum? = null,
            var item: PoiModel? = null,
            var weeksOnChart: Int = 0
    ) : Parcelable {

        /**
         * Read order must match writeToParcel: rank, preRank, trend, item, then weeksOnChart. Reordering
         * either side shifts every later value.
         */
        constructor(parcel: Parcel) : this() {
            rank = parcel.readInt()
            preRank = parcel.readInt()
            // writeSerializable stores the enum constant or a null marker, so the cast to the
            // nullable type also covers a missing trend.
            trend = parcel.readSerializable() as ChartRankEnum?
            item = parcel.readParcelable(PoiModel::class.java.classLoader)
            weeksOnChart = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rank)
            parcel.writeInt(preRank)
            parcel.writeSerializable(trend)
            parcel.writeParcelable(item, flags)
            parcel.writeInt(weeksOnChart)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChartSR1ItemModel> {
            override fun createFromParcel(parcel: Parcel): ChartSR1ItemModel {
                return ChartSR1ItemModel(parcel)
            }

            override fun newArray(size: Int): Array<ChartSR1ItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
