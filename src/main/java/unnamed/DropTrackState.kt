/*
 * Immutable state pairing a count, zero by default, with an optional track list.
 */
package unnamed

data class DropTrackState(val num: Int = 0, val tracks: List<TEInterface1>? = null)
