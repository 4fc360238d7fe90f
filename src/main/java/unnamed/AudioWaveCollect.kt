/*
 * Groups lists of Long–Float pairs with a set of beat values.
 */
package unnamed

data class AudioWaveCollect(
    val wavePoints: List<List<Pair<Long, Float>>>,
    val beats: Set<Long>
) {
    /**
     * True only when both the point lists and the beats are empty.
     */
    val isEmpty get() = wavePoints.isEmpty() && beats.isEmpty()
}
