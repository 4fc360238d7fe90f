/*
 * Maps between 0..1 and -1..1; for example 0.75 gives 0.5, inverted -0.5.
 */
package unnamed

internal fun Float.unitToBipolar(): Float = ((this - 0.5f) * 2)
internal fun Float.unitToBipolarInverted(): Float = (.5f - (this)) * 2
internal fun Float.bipolarToUnitInverted() = .5f - (this / 2)
internal fun Float.bipolarToUnit(): Float = (this / 2) + 0.5f
