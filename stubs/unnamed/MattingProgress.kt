package unnamed

/**
 * Stand-in for the video editor SDK's missing MattingProgress (outside code, not served by any
 * registry): AI matting progress of one slot and of the whole project (0..1).
 */
class MattingProgress(val slotId: String?, val slotProgress: Float, val projectProgress: Float) : TaskState<String>()
