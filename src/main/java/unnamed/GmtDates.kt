package unnamed

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the GMT time at [timeMillis] as [GmtDate], or the current one if it is `null`.
 */
fun gmtDateAt(timeMillis: Long? = null): GmtDate = toGmtDate(Calendar.getInstance(GMT_ZONE, Locale.ROOT), timeMillis)

/**
 * Creates [GmtDate] from date-time components.
 */
fun gmtDateOf(
    seconds: Int,
    minutes: Int,
    hours: Int,
    dayOfMonth: Int,
    month: Month,
    year: Int
): GmtDate {
    val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)
    calendar.set(Calendar.YEAR, year)
    // Calendar.MONTH is zero-based, as is Month.ordinal.
    calendar.set(Calendar.MONTH, month.ordinal)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hours)
    calendar.set(Calendar.MINUTE, minutes)
    calendar.set(Calendar.SECOND, seconds)
    // getInstance starts at the current time, so the leftover milliseconds must be cleared.
    calendar.set(Calendar.MILLISECOND, 0)

    return toGmtDate(calendar, null)
}

/**
 * Converts calendar date to [GmtDate].
 * If [timeMillis] isn't `null`, calendar time set to it.
 */
fun toGmtDate(calendar: Calendar, timeMillis: Long?): GmtDate {
    if (timeMillis != null) {
        calendar.timeInMillis = timeMillis
    }

    // Both offsets are in milliseconds, and they are zero for the GMT zone.
    val seconds = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
    val second = calendar.get(Calendar.SECOND)
    val minute = calendar.get(Calendar.MINUTE)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    // Calendar numbers Sunday as 1 through Saturday as 7. Adding 5 mod 7 maps Monday to 0 and
    // Sunday to 6.
    val dayOfWeek = WeekDay.from((calendar.get(Calendar.DAY_OF_WEEK) + 5).rem(7))
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    val month = Month.from(calendar.get(Calendar.MONTH))
    val year = calendar.get(Calendar.YEAR)
    val timestamp = calendar.timeInMillis + seconds

    return GmtDate(
        second, minute, hour, dayOfWeek, day, dayOfYear, month, year, timestamp
    )
}

/**
 * Converts [GmtDate] to [Date]
 */
internal fun GmtDate.toDate(): Date = Date(timestamp)

/**
 * Current EPOCH time in milliseconds
 */
internal fun nowMillis(): Long {
    return System.currentTimeMillis()
}

private val GMT_ZONE: TimeZone = TimeZone.getTimeZone("GMT")
