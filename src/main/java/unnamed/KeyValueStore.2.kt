/*
 * Declares an index store that also serves track index lookups.
 */
package unnamed

interface KeyValueStore : TrackIndexLookup {
    fun setIndex(name: String, index: Int)

    fun addIndex(name: String, index: Int)

    fun reset()

    fun setTrackFilterIndex(name: String, trackIndex: Int, filterIndex: Int, label: String? = null)
}
