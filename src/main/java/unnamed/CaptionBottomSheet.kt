/*
 * Unwraps a MapPolylineOptions into its Google Maps PolylineOptions when it is a
 * GoogleMapPolylineOptions, and returns null for any other type.
 */
@file:JvmName("CaptionBottomSheet")

package unnamed

import com.google.android.gms.maps.model.PolylineOptions

fun MapPolylineOptions.toPolylineOptions(): PolylineOptions? {
    return (this as? GoogleMapPolylineOptions)?.options
}
