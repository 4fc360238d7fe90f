/*
 * An immutable pair of template id and filter code. Gson fills it through the serialized JSON
 * names, and it is written to a Parcel as a long then an int. The creator reads them back in that
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilteredTemplate(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("filter_code") val filterCode: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(filterCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilteredTemplate> {
        /**
         * Reads the long before the int to match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = FilteredTemplate(parcel.readLong(), parcel.readInt())

        override fun newArray(size: Int): Array<FilteredTemplate?> = arrayOfNulls(size)
    }
}
