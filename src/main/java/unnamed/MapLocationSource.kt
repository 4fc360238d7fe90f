package unnamed

import android.location.Location

/**
 * Feeds locations to the map's my-location layer (LocationSourceWrapper).
 */
interface MapLocationSource {

    fun activate(context: Listener)

    fun deactivate()

    fun interface Listener {
        fun onLocationChanged(location: Location)
    }
}
