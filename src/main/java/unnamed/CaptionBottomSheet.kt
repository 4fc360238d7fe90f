@file:JvmName("CaptionBottomSheet")

package unnamed

import com.google.android.gms.maps.model.PolylineOptions

fun MapShape.toPolylineOptions(): PolylineOptions? {
    // Returns null for any shape that is not a PolylineShape.
    return (this as? PolylineShape)?.polylineOptions()
}
