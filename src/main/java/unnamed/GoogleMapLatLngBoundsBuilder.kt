/*
 * Collects points in a Google LatLngBounds builder, returning itself for chaining; build wraps the
 * result in BoundsHolder.
 */
package unnamed

import com.google.android.gms.maps.model.LatLngBounds

class GoogleMapLatLngBoundsBuilder : MapLatLngBounds.Builder {
    private val builder = LatLngBounds.Builder()

    override fun include(point: LatLngPoint): MapLatLngBounds.Builder {
        builder.include(point.toLatLng())
        return this
    }

    override fun build(): MapLatLngBounds {
        return BoundsHolder(builder.build())
    }
}
