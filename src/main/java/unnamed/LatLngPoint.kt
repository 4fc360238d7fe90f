/*
 * Holds a latitude and longitude pair that can be passed through an Android Parcel: writeToParcel
 * writes both doubles, and CREATOR rebuilds the point with the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LatLngPoint(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel, latitude first and then longitude, or
     * the two values swap.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    override fun toString(): String {
        return "NorviTixLatLng(latitude=$latitude, longitude=$longitude)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngPoint> = object : Parcelable.Creator<LatLngPoint> {
            override fun createFromParcel(source: Parcel): LatLngPoint = LatLngPoint(source)
            // The array slots start as null, which the Parcelable creator contract allows.
            override fun newArray(size: Int): Array<LatLngPoint?> = arrayOfNulls(size)
        }
    }
}
