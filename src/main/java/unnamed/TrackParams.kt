/*
 * Pairs a track index with its TrackHolder as one value with equality by content.
 */
package unnamed

internal data class TrackParams(
    val trackIndex: Int,
    val holder: TrackHolder
)
