/*
 * Converts a java.util.Date to a DateTimeValue by passing its epoch milliseconds through
 * EpochTime.fromMillis.
 */
package unnamed

import java.util.Date

fun Date.toDateTimeValue(): DateTimeValue {
    return DateTimeValue(EpochTime.fromMillis(this.time))
}
