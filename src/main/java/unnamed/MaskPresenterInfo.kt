/*
 * Immutable record of video geometry (size, center, integer rotation) plus mask geometry, feather,
 * corner rounding, inversion and file path; the last four have defaults.
 */
package unnamed

/**
 * Value equality, hashCode and copy() cover all sixteen properties.
 */
data class MaskPresenterInfo(
    val videoWidth: Float,
    val videoHeight: Float,
    val videoCenterX: Float,
    val videoCenterY: Float,
    val videoRotate: Int,
    val width: Float,
    val height: Float,
    val centerX: Float,
    val centerY: Float,
    val centerPointX: Float,
    val centerPointY: Float,
    val rotate: Float,
    val feather: Float = 0f,
    val roundCorner: Float = 0f,
    val invert: Boolean = false,
    val filePath: String = "",
)
