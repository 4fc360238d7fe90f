/*
 * Bridges a Maps SDK LocationSource to MapLocationSource, relaying each location the source pushes
 * to the listener given at activation.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.LocationSource

class LocationSourceWrapper(val source: LocationSource) : MapLocationSource {

    override fun activate(context: MapLocationSource.Listener) {
        // Turns the SDK callback into calls to the listener's onLocationChanged.
        this.source.activate { location -> notifyLocation(context, location) }
    }

    private fun notifyLocation(context: MapLocationSource.Listener, location: Location) {
        context.onLocationChanged(location)
    }

    override fun deactivate() {
        this.source.deactivate()
    }
}
