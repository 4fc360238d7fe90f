/*
 * A closed Long range whose inclusive bounds come straight from the constructor arguments.
 */
package unnamed

class ClosedLongRange(
    override val start: Long,
    override val endInclusive: Long
) : ComparableRange<Long>
