package unnamed

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Wraps in BoundsHolder, the only source type toLatLngBounds can unwrap.
 */
fun LatLngBounds.toMapLatLngBounds(): MapLatLngBounds = BoundsHolder(this)

// Null when this source does not wrap LatLngBounds.
fun MapLatLngBounds.toLatLngBounds(): LatLngBounds? = (this as? BoundsHolder)?.bounds
