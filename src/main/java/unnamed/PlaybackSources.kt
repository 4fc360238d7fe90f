/*
 * Drains a playback source by calling nextPlayback until it returns null, either passing each item
 * to a block or collecting all of them.
 */
package unnamed

suspend fun PlaybackSource.consumePlaybacks(block: suspend (Playback) -> Unit) {
    while (true) {
        block(nextPlayback() ?: return)
    }
}

suspend fun PlaybackSource.collectPlaybacks(): List<Playback> {
    // An empty source returns emptyList() without allocating an ArrayList.
    val first = nextPlayback() ?: return emptyList()
    return ArrayList<Playback>().apply {
        add(first)
        while (true) {
            add(nextPlayback() ?: break)
        }
    }
}
