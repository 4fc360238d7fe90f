/*
 * Holds GMT date fields along with a timestamp; ordering uses only the timestamp, and EPOCH is the
 * date built from timestamp 0.
 */
package unnamed

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

public data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {
    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    public companion object {
        public val EPOCH: GMTDate = (0L).toGMTDate()
    }
}
