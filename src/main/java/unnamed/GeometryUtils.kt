package unnamed

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * All members live in the companion object, and none keeps state between calls.
 */
class GeometryUtils {
    companion object {
        /**
         * Determines if all of the four corners of Rect [inner] lies within the
         * polygon of the Rect [outer].
         *
         * Implements casting a horizontal ray from the point and counting how many times it intersects
         * with the polygon.
         *
         * Note:
         *  - Given Points list which compose the polygon do not have duplicate points.
         *  - When the point lies on the edge of the polygon, the method returns true.
         *
         * @param outer  RectF
         * @param inner  RectF
         * @return true if point is in the polygon, including edges, false otherwise.
         */
        fun containsRect(outer: RectF, inner: RectF): Boolean {
            // Corners are truncated toward zero by toInt, so a left edge of 10.9 is tested as 10.
            // Testing the four corners is enough because both shapes are axis-aligned rectangles.
            return allPointsInPolygon(rectFToPoints(outer), rectFToPoints(inner))
        }

        /**
         * Determines if all of the [points] lies within the
         * polygon given by the List of points.
         *
         * Implements casting a horizontal ray from the point and counting how many times it intersects
         * with the polygon.
         *
         * Note:
         *  - Given Points list which compose the polygon do not have duplicate points.
         *  - When the point lies on the edge of the polygon, the method returns true.
         *
         * @param polygon List of Points which all compose the polygon.
         * @param points     Points that needs to be checked.
         * @return true if all points are in the polygon, including edges, false otherwise.
         */
        fun allPointsInPolygon(polygon: List<Point>, points: List<Point>): Boolean {
            // An empty points list yields true.
            return pointsInPolygonFlags(polygon, points).all { it }
        }

        /**
         * Determines if each points of [points] lies within the
         * polygon given by the List of points.
         *
         * Implements casting a horizontal ray from the point and counting how many times it intersects
         * with the polygon.
         *
         * Note:
         *  - Given Points list which compose the polygon do not have duplicate points.
         *  - When the point lies on the edge of the polygon, the corresponding position in result will be true.
         *
         * @param polygon List of Points which all compose the polygon.
         * @param points     Points that needs to be checked.
         * @return corresponding True represents for each points is in the polygon, including edges;
         *          False otherwise.
         */
        fun pointsInPolygonFlags(polygon: List<Point>, points: List<Point>): MutableList<Boolean> {
            // The result has one flag per point, in the same order as points.
            val result: MutableList<Boolean> = ArrayList<Boolean>()
            for (point in points) {
                result.add(isPointInPolygon(point, polygon))
            }

            return result
        }

        private fun isPointInPolygon(point: Point, polygon: List<Point>): Boolean {
            return isPointInsideByRays(point, polygon)
        }

        private fun isPointInsideByRays(point: Point, polygon: List<Point>): Boolean {
            val intersectionPoints = horizontalIntersections(point, polygon)

            if (intersectionPoints != null) {
                // No edge spans the ray's y, so the point cannot be enclosed.
                if (intersectionPoints.isEmpty()) {
                    return false
                }

                var i = 0
                for (intersection in intersectionPoints) {
                    // Only crossings strictly to the right are counted. An offset of exactly 0
                    // never reaches here, because an exact hit returns null. For the square
                    // (0,0)-(10,10) and point (5,5), the offsets are -5 and 5, so there is one
                    // crossing and the point is inside.
                    if (intersection <= 0) {
                        continue
                    } else {
                        i = 1 - i
                    }
                }
                // An odd number of crossings to the right means the point is inside.
                return i == 1
            }

            // A null list means the point is on the boundary, which counts as inside.
            return true
        }

        /**
         * Returns the signed x offsets at which a horizontal ray through [point] crosses the polygon's
         * edges, or null if the point lies on the polygon's boundary.
         */
        fun horizontalIntersections(point: Point, polygon: List<Point>): MutableList<Float>? {
            val x = point.x.toFloat() // x position of the point
            val y = point.y.toFloat() // y position of the point

            val vertices = polygon.size

            val intersections: MutableList<Float> = ArrayList<Float>()
            var i = 0
            // j starts at the last vertex, so the first edge examined is the closing edge. An
            // empty polygon skips the loop and returns an empty list.
            var j = vertices - 1
            while (i < vertices) {
                // polygon point [i] coordinates
                val xi = polygon[i].x.toFloat()
                val yi = polygon[i].y.toFloat()

                // polygon point [j] coordinates
                val xj = polygon[j].x.toFloat()
                val yj = polygon[j].y.toFloat()

                // If the point lies on a vertex of the polygon
                if ((xi == x && yi == y) || (xj == x && yj == y)) {
                    return null
                }

                val edgeMinX = min(polygon[i].x, polygon[j].x)
                val edgeMaxX = max(polygon[i].x, polygon[j].x)

                // If the point lies on a horizontal edge of the polygon
                if (y == yi && y == yj && point.x >= edgeMinX && point.x <= edgeMaxX) {
                    return null
                }

                // Record the intersections of ray with each polygon edge.
                if (((yi < y) && (yj >= y)) || ((yi >= y) && (yj < y))) {
                    // For the edge (10,0)-(10,10) and y = 5: 10 + 5 * 0 / 10 = 10.
                    val xIntersection = xi + (y - yi) * (xj - xi) / (yj - yi)
                    // Uses exact float equality, so a point lying on a slanted edge is reported as
                    // boundary only if the computed x matches exactly.
                    if (xIntersection == x) {
                        return null
                    }
                    intersections.add(xIntersection - x)
                }
                // j takes the old i before i advances, so each pass uses the next consecutive
                // edge.
                j = i++
            }
            return intersections
        }

        /**
         * Returns the signed y offsets at which a vertical ray through [point] crosses the polygon's
         * edges, or null if the point lies on the polygon's boundary.
         */
        fun verticalIntersections(point: Point, polygon: List<Point>): MutableList<Float>? {
            val x = point.x.toFloat() // x position of the point
            val y = point.y.toFloat() // y position of the point

            val vertices = polygon.size

            val intersections: MutableList<Float> = ArrayList<Float>()
            var i = 0
            var j = vertices - 1
            while (i < vertices) {
                // polygon point [i] coordinates
                val xi = polygon[i].x.toFloat()
                val yi = polygon[i].y.toFloat()

                // polygon point [j] coordinates
                val xj = polygon[j].x.toFloat()
                val yj = polygon[j].y.toFloat()

                // If the point lies on a vertex of the polygon
                if ((xi == x && yi == y) || (xj == x && yj == y)) {
                    return null
                }

                val edgeMinY = min(polygon[i].y, polygon[j].y)
                val edgeMaxY = max(polygon[i].y, polygon[j].y)

                // If the point lies on a vertical edge of the polygon
                if (x == xi && x == xj && point.y >= edgeMinY && point.y <= edgeMaxY) {
                    return null
                }

                // Record the intersections of ray with each polygon edge.
                if (((xi < x) && (xj >= x)) || ((xi >= x) && (xj < x))) {
                    val yIntersection = yi + (x - xi) * (yj - yi) / (xj - xi)
                    if (yIntersection == y) {
                        return null
                    }
                    intersections.add(yIntersection - y)
                }
                j = i++
            }
            return intersections
        }

        /**
         * toInt truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0. Corners run
         * top-left, top-right, bottom-right, bottom-left, which gives consecutive polygon edges.
         */
        fun rectFToPoints(rect: RectF): List<Point> {
            return listOf(
                Point(rect.left.toInt(), rect.top.toInt()),
                Point(rect.right.toInt(), rect.top.toInt()),
                Point(rect.right.toInt(), rect.bottom.toInt()),
                Point(rect.left.toInt(), rect.bottom.toInt())
            )
        }


        /**
         * Same corner order as rectFToPoints, without any rounding.
         */
        fun rectToPoints(rect: Rect): List<Point> {
            return listOf(
                Point(rect.left, rect.top),
                Point(rect.right, rect.top),
                Point(rect.right, rect.bottom),
                Point(rect.left, rect.bottom)
            )
        }

        /**
         * Returns the larger of the width and height ratios between the rotated child's extent,
         * widened by its offset from [grandpaCenter], and [grandpaRect].
         */
        fun overlapRatio(childRect: RectF, grandpaRect: RectF, childCenter: PointF, grandpaCenter: PointF, rotation: Float): Float {
            val childHeight = childRect.height()
            val childWidth = childRect.width()
            val grandpaHeight = grandpaRect.height()
            val grandpaWidth = grandpaRect.width()

            // Taking the absolute values of cos and sin makes rotations of 90 and -90 give the
            // same ratios.
            val rad = Math.toRadians(rotation.toDouble())
            val cos = Math.abs(cos(rad))
            val sin = Math.abs(sin(rad))

            // Example with no center offset: a 100x50 child in a 200x100 parent gives 100/200 =
            // 0.5 at 0° and 50/200 = 0.25 at 90°. A zero parent width gives Infinity or NaN.
            val widthRatio = ((childWidth * cos + childHeight * sin + 2 * (Math.abs(childCenter.y - grandpaCenter.y) * sin + Math.abs(childCenter.x - grandpaCenter.x) * cos)) / grandpaWidth)
            // With the same sizes, this is 50/100 = 0.5 at 0° and 100/100 = 1.0 at 90°, so 90°
            // returns 1.0.
            val heightRatio = ((childWidth * sin + childHeight * cos + 2 * (Math.abs(childCenter.y - grandpaCenter.y) * cos + Math.abs(childCenter.x - grandpaCenter.x) * sin)) / grandpaHeight)
            return max(heightRatio, widthRatio).toFloat()
        }
    }
}
