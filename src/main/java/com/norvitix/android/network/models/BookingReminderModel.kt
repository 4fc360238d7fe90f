/*
 * Holds a booking reminder setting, made up of a type code and a cancel-before interval in
 * minutes. Both values are parcelled as two ints in declaration order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingReminderModel(
    var type: Int = 0,
    val cancelBeforeMins: Int = 0
) : Parcelable {
    /**
     * Reads type first and cancelBeforeMins second, matching writeToParcel. Swapping either order
     * would silently exchange the two values.
     */
    constructor(parcel: Parcel): this(
        type = parcel.readInt(),
        cancelBeforeMins = parcel.readInt()
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(cancelBeforeMins)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<BookingReminderModel> {
        override fun createFromParcel(parcel: Parcel): BookingReminderModel {
            return BookingReminderModel(parcel)
        }
        
        override fun newArray(size: Int): Array<BookingReminderModel?> {
            return arrayOfNulls(size)
        }
    }
    
}
