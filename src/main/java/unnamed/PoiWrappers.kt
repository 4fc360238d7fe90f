/*
 * Creates a new PointOfInterestWrapper around this point of interest on every call.
 */
package unnamed

import com.google.android.gms.maps.model.PointOfInterest

internal fun PointOfInterest.wrapPointOfInterest(): MapPointOfInterest {
    return PointOfInterestWrapper(this)
}
