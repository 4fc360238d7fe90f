/*
 * Interval that excludes both of its endpoints.
 */
package unnamed

interface OpenInterval<T : Comparable<T>> {
  val start: T
  val end: T

  /**
   * Because both ends are excluded, equal bounds already leave nothing inside.
   */
  fun isEmpty(): Boolean = start >= end

  /**
   * Example: with start 1 and end 3, this holds for 2 but not for 1 or 3.
   */
  operator fun contains(value: T): Boolean = value > start && value < end
}
