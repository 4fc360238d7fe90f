package unnamed

/**
 * Time range helpers of the editor's timeline.
 */
object TimeRangeUtils {
    /** The value bounded to min..max. */
    fun clamp(value: Long, min: Long, max: Long): Long = if (value < min) min else if (value > max) max else value
}
