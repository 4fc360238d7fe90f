/*
 * Clamps value between left and right in either order: clampFrame(15, 10, 5) gives 10.
 */
package unnamed

fun clampFrame(value: Long, left: Long, right: Long): Long {
    val min = if (left < right) left else right
    val max = if (left > right) left else right

    val minBounded = if (min > value) min else value
    val maxBounded = if (max < minBounded) max else minBounded

    return maxBounded
}
