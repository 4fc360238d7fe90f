package unnamed

/**
 * Holds only a private log tag constant, unreadable outside this object.
 */
object VideoListTag {
    private const val TAG = "cutui.VideoList"
}
