/*
 * Mutable sizing values shared through one object; ratio is recomputed from the current baseWidth
 * and threshold on every read.
 */
package unnamed

object ScaleConfig {

    var threshold = 1000
    var baseWidth = DimensionUtils.dpToPx(30f)
    var baseHeight = DimensionUtils.dpToPx(56f)

    /**
     * Ratio of [baseWidth] to [threshold].
     */
    val ratio
        get() = baseWidth.toFloat() / threshold
}
