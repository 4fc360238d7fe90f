package unnamed

import android.os.Parcelable

/**
 * A place on the base map that the user tapped (PointOfInterestWrapper).
 */
interface MapPointOfInterest : Parcelable {
    val position: LatLngPoint
    val placeId: String
    val name: String
}
