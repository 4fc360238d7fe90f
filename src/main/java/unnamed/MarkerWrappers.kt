/*
 * Creates a new MarkerWrapper around this Marker on every call.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

internal fun Marker.wrapMarker(): MapMarker {
    return MarkerWrapper(this)
}
