/*
 * Receives scale, rotation, zoom and anchor-point updates for a transformed target.
 */
package unnamed

import android.graphics.PointF

interface TransformListener {
    fun setScale(scaleX: Float, scaleY: Float)

    fun setRotation(rotation: Float)

    fun setZoom(zoom: Float)

    fun setAnchor(anchor: PointF)
}
