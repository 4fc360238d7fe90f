/*
 * Wraps one value of covariant type A in a data class.
 */
package unnamed

data class Tuple1<out A>(
        val a: A)
