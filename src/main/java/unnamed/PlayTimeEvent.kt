/*
 * Pairs a current time with a total, both as Long.
 */
package unnamed

data class PlayTimeEvent(
    val curTime: Long,
    val total: Long
)
