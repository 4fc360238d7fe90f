package unnamed

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class GeometryUtils {
    companion object {
        /**
         * Only the four corners are tested, each cut to whole pixels by rectFToCorners, and a
         * corner on the outer border counts as inside.
         */
        fun isRectInsideRect(outerRect: RectF, innerRect: RectF): Boolean {
            val outerVertices = rectFToCorners(outerRect)
            val innerVertices = rectFToCorners(innerRect)

            return getPointInsideFlags(outerVertices, innerVertices).all { it }
        }

        fun arePointsInsidePolygon(polygon: List<Point>, points: List<Point>): Boolean {
            return getPointInsideFlags(polygon, points).all { it }
        }

        /**
         * One flag per point, in the order of points. An empty points list gives an empty list,
         * which makes the all checks above return true.
         */
        fun getPointInsideFlags(polygon: List<Point>, points: List<Point>): List<Boolean> {
            val insideFlags = mutableListOf<Boolean>()
            for (i in points.indices) {
                insideFlags.add(isPointInsidePolygon(points[i], polygon))
            }

            return insideFlags
        }

        private fun isPointInsidePolygon(p: Point, polygon: List<Point>): Boolean {
            return hasOddCrossings(p, polygon)
        }

        private fun hasOddCrossings(p: Point, polygon: List<Point>): Boolean {
            val outList = getXIntersections(p, polygon)

            // A null result means the point lies on the polygon's border, which counts as inside
            return if (outList == null) {
                true
            } else {
                // This casts a ray to the right: only crossings with a positive offset count, and
                // an odd number means inside. For example, point (1,1) in the square (0,0),(2,2)
                // crosses the right edge at offset 1 and the left edge at -1, so the count is 1
                // and the point is inside.
                outList.isNotEmpty() && outList.count { it > 0f } % 2 != 0
            }
        }

        // Offsets along the x axis from the point to each edge crossing of the horizontal line
        // through it; null when the point lies on the polygon's border.
        fun getXIntersections(p: Point, poly: List<Point>): List<Float>? {
            val px = p.x.toFloat()
            val py = p.y.toFloat()
            val iCount = poly.size
            val outList = mutableListOf<Float>()
            // j trails i by one and starts at the last vertex, so the closing edge from the last
            // vertex back to the first is tested too.
            var j = iCount - 1

            for (i in 0 until iCount) {
                val vertAx = poly[i].x.toFloat()
                val vertAy = poly[i].y.toFloat()
                val vertBx = poly[j].x.toFloat()
                val vertBy = poly[j].y.toFloat()

                if (vertAx == px && vertAy == py || vertBx == px && vertBy == py) {
                    return null
                }

                // These bounds are compared as whole numbers against p.x.
                val lowX = minOf(poly[i].x, poly[j].x)
                val hiX = maxOf(poly[i].x, poly[j].x)

                //If X-coincident with point on horizontal, it is on the poly border
                if (py == vertAy && py == vertBy && (lowX <= p.x && p.x <= hiX)) {
                    return null
                }

                //If point is in the vertical range of the edge
                if (vertAy < py && vertBy >= py || vertAy >= py && vertBy < py) {
                    /// Compute where it intersects
                    val x = vertAx + (py - vertAy) * (vertBx - vertAx) / (vertBy - vertAy)
                    // Exact float equality means the point sits on this edge.
                    if (x == px) {
                        return null
                    }

                    outList.add(x - px)
                }
                j = i
            }

            return outList
        }

        // Offsets along the y axis from the point to each edge crossing of the vertical line
        // through it; null when the point lies on the polygon's border.
        fun getYIntersections(p: Point, poly: List<Point>): List<Float>? {
            val px = p.x.toFloat()
            val py = p.y.toFloat()
            val iCount = poly.size
            val outList = mutableListOf<Float>()
            var j = iCount - 1

            for (i in 0 until iCount) {
                val vertAx = poly[i].x.toFloat()
                val vertAy = poly[i].y.toFloat()
                val vertBx = poly[j].x.toFloat()
                val vertBy = poly[j].y.toFloat()

                if (vertAx == px && vertAy == py || vertBx == px && vertBy == py) {
                    return null
                }

                val lowY = minOf(poly[i].y, poly[j].y)
                val hiY = maxOf(poly[i].y, poly[j].y)

                //If Y-coincident with point on vertical, it is on the poly border
                if (px == vertAx && px == vertBx && (lowY <= p.y && p.y <= hiY)) {
                    return null
                }

                //If point is in the horizontal range of the edge
                if (vertAx < px && vertBx >= px || vertAx >= px && vertBx < px) {
                    /// Compute where it intersects
                    val y = vertAy + (px - vertAx) * (vertBy - vertAy) / (vertBx - vertAx)
                    if (y == py) {
                        return null
                    }

                    outList.add(y - py)
                }
                j = i
            }

            return outList
        }

        fun rectFToCorners(rect: RectF): List<Point> {
            return listOf(
                Point(rect.left.toInt(), rect.top.toInt()),
                Point(rect.right.toInt(), rect.top.toInt()),
                Point(rect.right.toInt(), rect.bottom.toInt()),
                Point(rect.left.toInt(), rect.bottom.toInt())
            )
        }

        fun rectToCorners(rect: Rect): List<Point> {
            return listOf(
                Point(rect.left, rect.top),
                Point(rect.right, rect.top),
                Point(rect.right, rect.bottom),
                Point(rect.left, rect.bottom)
            )
        }

        fun getMaxScaleRatio(srcRect: RectF, dstRect: RectF, center: PointF, controller: PointF, angleInDegree: Float): Float {
            val srcHeight    = srcRect.height()
            val srcWidth     = srcRect.width()
            val ratioContainerH = dstRect.height()
            val ratioContainerW = dstRect.width()

            val angleRadians = Math.toRadians(angleInDegree.toDouble())

            // Absolute values give the same bounding size for an angle and its mirror in any
            // quadrant.
            val cosValue = abs(cos(angleRadians))
            val sinValue = abs(sin(angleRadians))

            // The rotated source's bounding width plus twice the controller's offset from the
            // center, projected on the axis, over the container side. For example, at 90 degrees a
            // 100x50 source in a 50x100 container, with the controller at the center, gives 1 for
            // both ratios.
            val ratioW = ((srcWidth * cosValue) + (srcHeight * sinValue) + (2 * (abs(center.y - controller.y) * sinValue + abs(center.x - controller.x) * cosValue))) / ratioContainerW
            val ratioH = ((srcWidth * sinValue) + (srcHeight * cosValue) + (2 * (abs(center.y - controller.y) * cosValue + abs(center.x - controller.x) * sinValue))) / ratioContainerH

            // The larger ratio is the side that limits the fit.
            return max(ratioW, ratioH).toFloat()
        }
    }
}
