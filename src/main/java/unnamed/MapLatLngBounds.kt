package unnamed

import android.os.Parcelable

/**
 * A latitude/longitude rectangle on the map (BoundsHolder wraps the Google one).
 */
interface MapLatLngBounds : Parcelable {

    fun southWest(): LatLngPoint

    fun northEast(): LatLngPoint

    operator fun contains(point: LatLngPoint): Boolean

    fun including(point: LatLngPoint): MapLatLngBounds

    fun center(): LatLngPoint

    /**
     * Collects points and builds the smallest bounds holding them all.
     */
    interface Builder {
        fun include(point: LatLngPoint): Builder

        fun build(): MapLatLngBounds
    }
}
