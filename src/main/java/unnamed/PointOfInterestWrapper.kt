/*
 * Exposes a Google Maps PointOfInterest as a MapPointOfInterest and makes it Parcelable by storing
 * the wrapped PointOfInterest as a nested parcelable. Reading from a parcel rebuilds the wrapper
 * around the restored object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.PointOfInterest

class PointOfInterestWrapper(
    private val poi: PointOfInterest
) : MapPointOfInterest {

    /**
     * Converted from LatLng on every read.
     */
    override val position: LatLngPoint
        get() = poi.latLng.toLatLngPoint()

    override val placeId: String
        get() = poi.placeId

    override val name: String
        get() = poi.name

    /**
     * Reads back the PointOfInterest that writeToParcel stored. The cast fails if the parcel holds
     * anything else.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(PointOfInterest::class.java.classLoader) as PointOfInterest
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(poi, flags)
    }

    companion object CREATOR : Parcelable.Creator<PointOfInterestWrapper> {
        override fun createFromParcel(parcel: Parcel): PointOfInterestWrapper {
            return PointOfInterestWrapper(parcel)
        }

        override fun newArray(size: Int): Array<PointOfInterestWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
