/*
 * Holds a list of URL strings and an optional uri as a Parcelable, so instances can travel in a
 * Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UrlModel(
        var url_list: List<String> = ArrayList(),
        var uri: String? = null
) : ParcelableModel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(url_list)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlModel> {
        override fun createFromParcel(parcel: Parcel): UrlModel {
            // Reads the list first and the string second, matching writeToParcel. Changing one
            // side alone would misalign the fields.
            return UrlModel(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UrlModel?> {
            return arrayOfNulls(size)
        }
    }
}
