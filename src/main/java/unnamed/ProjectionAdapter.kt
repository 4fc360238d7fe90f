/*
 * Converts between screen pixels and map coordinates through a Google Maps Projection, translating
 * LatLng to and from LatLngPoint.
 */
package unnamed

import android.graphics.Point
import com.google.android.gms.maps.Projection

class ProjectionAdapter(
    private val projection: Projection
) : MapProjection {

    /**
     * Describes the currently visible area, converted via toRegionInfo.
     */
    override fun getRegion(): MapRegion = projection.visibleRegion.toRegionInfo()

    override fun toPosition(point: Point): LatLngPoint {
        return projection.fromScreenLocation(point).toLatLngPoint()
    }

    override fun toPoint(coordinates: LatLngPoint): Point {
        return projection.toScreenLocation(coordinates.toLatLng())
    }

}
