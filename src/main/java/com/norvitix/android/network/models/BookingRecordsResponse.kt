/*
 * Wraps the list of bookings from a records request so it can be parcelled. The list is written as
 * a typed list of BookingModel and rebuilt with that class's CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class BookingRecordsResponse(val bookings: ArrayList<BookingModel> = ArrayList()) :
    Parcelable {
    /**
     * If the parcel yields a null list, an empty one is used instead, so bookings is never null.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(BookingModel.CREATOR)
            ?: ArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(bookings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRecordsResponse> =
            object : Parcelable.Creator<BookingRecordsResponse> {
                override fun createFromParcel(source: Parcel): BookingRecordsResponse =
                    BookingRecordsResponse(source)

                override fun newArray(size: Int): Array<BookingRecordsResponse?> =
                    arrayOfNulls(size)
            }
    }
}
