package unnamed

import android.graphics.Point
import com.google.android.gms.maps.Projection

class ProjectionAdapter(
    private val projection: Projection
) : ProjectionContract {

    /**
     * Each access asks the projection again for the visible region.
     */
    override val visibleBounds: ItemBounds
        get() = projection.visibleRegion.toItemBounds()

    /**
     * Turns screen pixels into map coordinates, and toPoint does the reverse.
     */
    override fun toCoordinates(point: Point): Coordinates {
        return projection.fromScreenLocation(point).toCoordinates()
    }

    override fun toPoint(coordinates: Coordinates): Point {
        return projection.toScreenLocation(coordinates.toLatLng())
    }

}
