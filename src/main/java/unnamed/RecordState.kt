/*
 * Holds a recording flag plus a position, layer and close flag that default to zero or false.
 */
package unnamed

class RecordState(
    val isRecording: Boolean,
    val position: Long = 0,
    val recordLayer: Int = 0,
    val closeRecord: Boolean = false
)
