/*
 * Holds one start and end time pair, plus readable forms without JSON names, read by Gson and sent
 * through a Parcel as four strings. It is the element type of DuringDate.time, which reads and
 * writes lists of it through the CREATOR companion.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DuringTime(
        @SerializedName("startTime")
        val startTime: String? = "",
        @SerializedName("endTime")
        val endTime: String? = "",
        val readable_StartTime: String? = "",
        val readable_EndTime: String? = ""
) : Parcelable {
    /**
     * The four strings must be read in the order writeToParcel writes them; a null string written
     * is read back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(readable_StartTime)
        parcel.writeString(readable_EndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DuringTime> {
        override fun createFromParcel(parcel: Parcel): DuringTime {
            return DuringTime(parcel)
        }

        override fun newArray(size: Int): Array<DuringTime?> {
            return arrayOfNulls(size)
        }
    }

}
