package unnamed

import android.os.Parcelable

/**
 * Parcelable contract for a named, described location with its LatLng.
 */
interface NamedLatLngParcelable : Parcelable {
    fun name(): String

    fun latLng(): LatLng

    fun description(): String
}
