/*
 * Builds an android.graphics.Path that runs from a start point to an end point.
 */
package unnamed

import android.graphics.Path

interface PathFactory {
    public fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path
}
