/*
 * Returns the wrapped MarkerOptions only when the receiver is an OptionsMarker, otherwise null.
 */
package unnamed

import com.google.android.gms.maps.model.MarkerOptions

fun MapMarkerOptions.toMarkerOptions(): MarkerOptions? {
    return (this as? OptionsMarker)?.markerOptions
}
