package unnamed

import android.graphics.PointF

object PointProjector {

    /**
     * Calculates the projection of [point] onto the vector defined by [axis].
     * @param point The point to be projected.
     * @param axis The vector onto which the point is to be projected.
     * @return A PointF representing the projection point onto the vector defined by [axis].
     */
    fun project(point: PointF, axis: PointF): PointF {
        val dotProduct = point.x * axis.x + point.y * axis.y
        val axisMagnitudeSquared = axis.x * axis.x + axis.y * axis.y
        // A zero-length axis gives 0/0, so both coordinates are NaN. For example, point (3,4) and
        // axis (2,0) give 6/4=1.5, so the result is (3,0).
        val projectionFactor = dotProduct / axisMagnitudeSquared

        return PointF(projectionFactor * axis.x, projectionFactor * axis.y)
    }
}
