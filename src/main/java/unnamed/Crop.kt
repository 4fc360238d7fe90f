/*
 * Describes a crop as four corner points stored as separate x and y floats, defaulting to the unit
 * square from (0,0) to (1,1). fromPoints builds one from four PointF corners, and clampedValues
 * flattens it into eight floats in upper-left, upper-right, lower-left, lower-right order.
 */
package unnamed

import android.graphics.PointF

data class Crop(
    val upperLeftX: Float = 0.0f,
    val upperLeftY: Float = 0.0f,
    val upperRightX: Float = 1.0f,
    val upperRightY: Float = 0.0f,
    val lowerLeftX: Float = 0.0f,
    val lowerLeftY: Float = 1.0f,
    val lowerRightX: Float = 1.0f,
    val lowerRightY: Float = 1.0f
) {
    fun clampedValues(): FloatArray {
        // Only negatives are raised to zero and values above one pass through unchanged, so -0.2
        // becomes 0 while 1.3 stays 1.3.
        fun clampToZero(value: Float) = if (value < 0.0f) 0.0f else value

        return floatArrayOf(
            clampToZero(upperLeftX),
            clampToZero(upperLeftY),
            clampToZero(upperRightX),
            clampToZero(upperRightY),
            clampToZero(lowerLeftX),
            clampToZero(lowerLeftY),
            clampToZero(lowerRightX),
            clampToZero(lowerRightY),
        )
    }

    companion object {
        fun fromPoints(
            upperLeft: PointF,
            upperRight: PointF,
            lowerLeft: PointF,
            lowerRight: PointF,
        ) = Crop(
            upperLeftX = upperLeft.x,
            upperLeftY = upperLeft.y,
            upperRightX = upperRight.x,
            upperRightY = upperRight.y,
            lowerLeftX = lowerLeft.x,
            lowerLeftY = lowerLeft.y,
            lowerRightX = lowerRight.x,
            lowerRightY = lowerRight.y,
        )
    }
}
