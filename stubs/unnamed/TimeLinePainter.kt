package unnamed

/**
 * Stand-in for the video editor SDK's missing TimeLinePainter (outside code, not served by any
 * registry): the time ruler style of the track panel; the track panel is not built.
 */
class TimeLinePainter
