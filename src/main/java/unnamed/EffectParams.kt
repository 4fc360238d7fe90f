/*
 * Converts dp sizes to pixels once, when these top-level properties initialize.
 */
package unnamed

val defaultSize = DensityHelper.instance.dpToPixels(12.0f)
private val minSizeValue = DensityHelper.instance.dpToPixels(8.0f)
private val defaultSpacing = DensityHelper.instance.dpToPixels(8.0f)
