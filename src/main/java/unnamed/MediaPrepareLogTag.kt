/*
 * Holds a log tag string for media preparation in its companion object.
 */
package unnamed

class MediaPrepareLogTag {
    companion object {
        private const val TAG = "MediaPrepareHelper"
    }
}
