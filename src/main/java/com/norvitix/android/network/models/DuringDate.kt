/*
 * Holds a date range with optional time windows and weekdays, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. The two readable_ fields have
 * no SerializedName, so Gson matches them by field name, and being var they can be changed after
 * construction.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DuringDate(
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("expireDate")
    val expireDate: String? = "",
    @SerializedName("time")
    val time: List<DuringTime>? = null,
    var readable_StartDate: String? = "",
    var readable_ExpireDate: String? = "",
    @SerializedName("dayOfWeek")
    val dayOfWeek: List<String>? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so changing the order in one
     * without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(DuringTime),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(expireDate)
        parcel.writeTypedList(time)
        parcel.writeString(readable_StartDate)
        parcel.writeString(readable_ExpireDate)
        parcel.writeStringList(dayOfWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DuringDate> {
        override fun createFromParcel(parcel: Parcel): DuringDate {
            return DuringDate(parcel)
        }

        override fun newArray(size: Int): Array<DuringDate?> {
            return arrayOfNulls(size)
        }
    }

}
