package unnamed

/**
 * Read-only holder of three independently typed values, with data-class equality and
 * destructuring.
 */
data class Tuple3<A, B, C>(
    val a: A,
    val b: B,
    val c: C,
)
