/*
 * Shared default scale, created once from 5.5 through ScaleValue.of.
 */
package unnamed

val defaultScale: Float = ScaleValue.of(5.5f)
