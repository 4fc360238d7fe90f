/*
 * Adds millisecond arithmetic to TimeStamp: each operator builds a new value through
 * TimeStampFactory.fromLong from millis() shifted by the amount, and copy rebuilds one from its
 * six accessor values.
 */
package unnamed

import kotlin.time.Duration

operator fun TimeStamp.plus(milliseconds: Long): TimeStamp {
    return TimeStampFactory.fromLong(this.millis() + milliseconds)
}
operator fun TimeStamp.minus(milliseconds: Long): TimeStamp {
    return TimeStampFactory.fromLong(this.millis() - milliseconds)
}
/**
 * The Duration is cut to whole milliseconds first, so 1.5 ms adds 1.
 */
operator fun TimeStamp.plus(duration: Duration): TimeStamp = TimeStampFactory.fromLong(this.millis() + duration.inWholeMilliseconds)
operator fun TimeStamp.minus(duration: Duration): TimeStamp = TimeStampFactory.fromLong(this.millis() - duration.inWholeMilliseconds)
fun TimeStamp.copy(): TimeStamp = TimeStampFactory.create(
    startTime = this.startTime(), endTime = this.endTime(), lastTime = this.lastTime(),
    offset = this.offset(), limit = this.limit(), step = this.step())
