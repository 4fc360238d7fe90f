/*
 * Holds a minimum SDK version and a platform list, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DefaultCssBuilder(
        @SerializedName("sdk_version_min") val sdkVersionMin: String = "",
        @SerializedName("platform") val platform: ArrayList<String> = arrayListOf()
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel: the string first, then
     * the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdkVersionMin)
        parcel.writeStringList(platform)
    }

    override fun toString(): String {
        return "Limit(sdkVersionMin=$sdkVersionMin, platform=$platform)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultCssBuilder> {
        override fun createFromParcel(parcel: Parcel): DefaultCssBuilder {
            // The !! throws a NullPointerException if either value was written as null.
            return DefaultCssBuilder(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<DefaultCssBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
