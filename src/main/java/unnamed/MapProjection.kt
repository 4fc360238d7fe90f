package unnamed

import android.graphics.Point

/**
 * Converts LatLngPoint values to screen Points and back; getRegion returns a MapRegion.
 */
interface MapProjection {

    fun getRegion(): MapRegion

    fun toPoint(
        position: LatLngPoint,
    ): Point

    fun toPosition(point: Point): LatLngPoint
}
