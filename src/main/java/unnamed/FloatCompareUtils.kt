package unnamed

import kotlin.math.abs

/**
 * Comparisons use an absolute tolerance of 1.0, not a relative one. With NaN as either argument,
 * every method returns false.
 */
object FloatCompareUtils {
    // 将阈值定义为一个常量
    private const val THRESHOLD = 1.0f

    /**
     * Determines if two floating-point numbers are nearly equal within a given threshold.
     *
     * This method is used to compare floating-point numbers with a tolerance to account for
     * potential floating-point arithmetic approximations. It checks if the absolute difference
     * between the two numbers is less than the specified threshold.
     *
     * @param a the first number to compare
     * @param b the second number to compare
     * @return `true` if the numbers are nearly equal, `false` otherwise
     */
    fun isNearlyEqual(a: Float, b: Float): Boolean {
        // The bound is strict: 10.0 and 10.9 count as equal, but 10.0 and 11.0 do not.
        return abs(a - b) < THRESHOLD
    }

    /**
     * Determines if `a` is greater than or nearly equal to `b`.
     *
     * This method returns `true` if `a` is greater than or equal to `b`, or if they are nearly equal
     * within the defined threshold.
     *
     * @param a the first number to compare
     * @param b the second number to compare
     * @return `true` if `a >= b` or they are nearly equal, `false` otherwise
     */
    fun isGreaterOrNearlyEqual(a: Float, b: Float): Boolean {
        // This also holds when a is slightly below b, for example a = 9.5 and b = 10.
        return a >= b || isNearlyEqual(a, b)
    }

    /**
     * Determines if `a` is greater than `b` and they are not nearly equal within the defined threshold.
     *
     * This method returns `true` only if `a` is strictly greater than `b` and the absolute difference
     * between them is not less than the threshold.
     *
     * @param a the first number to compare
     * @param b the second number to compare
     * @return `true` if `a > b` and they are not nearly equal, `false` otherwise
     */
    fun isGreaterNotNearlyEqual(a: Float, b: Float): Boolean {
        // a must exceed b by at least 1.0. For example, 10.5 against 10 returns false.
        return a > b && !isNearlyEqual(a, b)
    }

    /**
     * Determines if `a` is less than or nearly equal to `b`.
     *
     * This method returns `true` if `a` is less than or equal to `b`, or if they are nearly equal
     * within the defined threshold.
     *
     * @param a the first number to compare
     * @param b the second number to compare
     * @return `true` if `a <= b` or they are nearly equal, `false` otherwise
     */
    fun isLessOrNearlyEqual(a: Float, b: Float): Boolean {
        // This also holds when a is slightly above b, for example a = 10.5 and b = 10.
        return a <= b || isNearlyEqual(a, b)
    }

    /**
     * Determines if `a` is less than `b` and they are not nearly equal within the defined threshold.
     *
     * This method returns `true` only if `a` is strictly less than `b` and the absolute difference
     * between them is not less than the threshold.
     *
     * @param a the first number to compare
     * @param b the second number to compare
     * @return `true` if `a < b` and they are not nearly equal, `false` otherwise
     */
    fun isLessNotNearlyEqual(a: Float, b: Float): Boolean {
        // b must exceed a by at least 1.0. For example, 9.5 against 10 returns false.
        return a < b && !isNearlyEqual(a, b)
    }
}
