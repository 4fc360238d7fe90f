/*
 * Generic data class holding four values of independent types.
 */
package unnamed

data class Tuple4<A,B,C,D>(
    val a:A,
    val b:B,
    val c:C,
    val d:D
)
