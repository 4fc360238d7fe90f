/*
 * Declares start and stop calls for location updates, delivered through a callback.
 */
package unnamed

import android.location.Location

interface SimpleSDKErrorLogger {

    fun requestLocationUpdates(locationCallback: LocationCallback)

    fun removeLocationUpdates()

    interface LocationCallback {
        // Location may be null.
        fun onLocationChanged(location: Location?)
    }
}
