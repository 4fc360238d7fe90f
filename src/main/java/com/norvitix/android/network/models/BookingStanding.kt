/*
 * Summarises a user's booking standing as a Parcelable: star level, cancel, attendance and no-show
 * counts, reward strings and a photo. Each nullable count is written with a leading presence flag,
 * so null survives a round trip instead of turning into zero. createFromParcel must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class BookingStanding(
    val userStar: Int? = null,
    val cancelCount: Int? = null,
    val starRewards: List<String>? = null,
    val photo: PhotoModel? = null,
    val attendCount: Int? = null,
    val noShowCount: Int? = null
) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<BookingStanding> {
        /**
         * Arguments are read in the same order writeToParcel writes them: userStar, cancelCount,
         * starRewards, photo, attendCount, noShowCount.
         */
        override fun createFromParcel(parcel: Parcel): BookingStanding {
            // Each nullable Int is preceded by a presence flag (0 = null)
            return BookingStanding(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readParcelable(BookingStanding::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }
        
        override fun newArray(size: Int): Array<BookingStanding?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, userStar = 4 is written as 1 then 4, while null is written as a single 0.
        // The reader then consumes only that one int before moving on to cancelCount.
        userStar?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        cancelCount?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeStringList(starRewards)
        parcel.writeParcelable(photo, flags)
        attendCount?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        noShowCount?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
}
