package unnamed

import io.ktor.http.RangeUnits
import kotlin.ranges.LongRange

/**
 * Constructs a 'Content-Range' header value for the specified range, full length and units.
 */
public fun contentRange(
    range: LongRange?,
    fullLength: Long? = null,
    unit: RangeUnits = RangeUnits.Bytes
): String = contentRange(range, fullLength, unit.unitToken)

/**
 * Constructs a 'Content-Range' header value for the specified range, full length and units.
 */
public fun contentRange(
    range: LongRange?,
    fullLength: Long? = null,
    unit: String = RangeUnits.Bytes.unitToken
): String = buildString {
    append(unit)
    append(" ")

    when (range) {
        null -> append('*')
        else -> {
            append(range.start)
            append('-')
            append(range.endInclusive)
        }
    }

    append('/')
    // An unknown length is written as '*'.
    append(fullLength ?: '*')
}
