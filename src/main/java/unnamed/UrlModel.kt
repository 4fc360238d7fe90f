/*
 * Parcelable holder of one URL string, bound to the JSON key url via Gson and empty by default.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UrlModel(@SerializedName("url") val url: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlModel> {
        override fun createFromParcel(parcel: Parcel): UrlModel {
            // The !! throws on a null string; writeToParcel never writes one, because url is
            // non-null.
            return UrlModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UrlModel?> {
            return arrayOfNulls(size)
        }
    }

}
