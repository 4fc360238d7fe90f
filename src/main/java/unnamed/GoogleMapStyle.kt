/*
 * Wraps a Google Maps MapStyleOptions so it can travel in a Parcel: writeToParcel stores the
 * options as a nested parcelable, and CREATOR rebuilds the holder through the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * Parcelable holder of a [MapStyleOptions].
 */
class GoogleMapStyle(val styleOptions: MapStyleOptions) : MapStyle {
    constructor(json: String) : this(MapStyleOptions(json))

    /**
     * Reads using the MapStyleOptions class loader; the !! throws if the parcel held null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<MapStyleOptions>(MapStyleOptions::class.java.classLoader)!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(styleOptions, flags)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GoogleMapStyle> = object : Parcelable.Creator<GoogleMapStyle> {
            override fun createFromParcel(parcel: Parcel): GoogleMapStyle {
                return GoogleMapStyle(parcel)
            }

            override fun newArray(i: Int): Array<GoogleMapStyle?> {
                return arrayOfNulls(i)
            }
        }
    }
}
