/*
 * Wraps a MediaData with a selected flag so both travel in a Parcel. The MediaData fields are
 * written first and then the flag, and createFromParcel must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CheckBoxMediaData(val mediaData:MediaData,var isSelected:Boolean):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mediaData.writeToParcel(parcel, flags)
        // The flag is stored as 1 or 0, and reading treats any non-zero int as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckBoxMediaData> {
        override fun createFromParcel(parcel: Parcel): CheckBoxMediaData {
            val mediaData = MediaData.CREATOR.createFromParcel(parcel)
            val isSelected = parcel.readInt() != 0
            return CheckBoxMediaData(mediaData, isSelected)
        }

        override fun newArray(size: Int): Array<CheckBoxMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
