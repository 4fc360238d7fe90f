/*
 * Two shared Dimension constants, a larger 12f and a smaller 8f.
 */
package unnamed

val largeSize = Dimension.of(12f)
val smallSize = Dimension.of(8f)
