/*
 * Compares floats with a fixed tolerance: the strict checks also need a gap of at least 1, and the
 * inclusive checks also accept any gap under 1.
 */
package unnamed

import kotlin.math.abs

object FloatComparisons {
    // Values less than 1 apart count as equal.
    fun approximatelyEqual(first: Float, second: Float): Boolean {
        return abs(first - second) < 1f
    }
    fun lessWithMargin(first: Float, second: Float): Boolean {
        return first < second && !approximatelyEqual(first, second)
    }
    /**
     * Example: lessOrMargin(5.5f, 5f) is true because the gap of 0.5 is under 1.
     */
    fun lessOrMargin(first: Float, second: Float): Boolean {
        return first <= second || approximatelyEqual(first, second)
    }
    fun greaterWithMargin(first: Float, second: Float): Boolean {
        return first > second && !approximatelyEqual(first, second)
    }
    fun greaterOrMargin(first: Float, second: Float): Boolean {
        return first >= second || approximatelyEqual(first, second)
    }
}
