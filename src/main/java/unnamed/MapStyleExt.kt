/*
 * Unwrapping yields null unless the MapStyle is a GoogleMapStyle.
 */
package unnamed

import com.google.android.gms.maps.model.MapStyleOptions

fun MapStyle.toMapStyleOptions(): MapStyleOptions? =
    (this as? GoogleMapStyle)?.styleOptions

fun MapStyleOptions.toMapStyle(): GoogleMapStyle = GoogleMapStyle(this)
