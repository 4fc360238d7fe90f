package unnamed

import android.graphics.Point

/**
 * Converts MapPosition values to screen Points and back; getRegion returns a MapRegion.
 */
interface MapProjection {

    fun getRegion(): MapRegion

    fun toPoint(
        position: MapPosition,
    ): Point

    fun toPosition(point: Point): MapPosition
}
