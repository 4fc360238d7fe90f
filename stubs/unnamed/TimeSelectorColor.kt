package unnamed

/**
 * Stand-in for the video editor SDK's missing TimeSelectorColor (outside code, not served by any
 * registry): the failed job a DataCallback2 is told about (the renamer's name).
 */
open class TimeSelectorColor
