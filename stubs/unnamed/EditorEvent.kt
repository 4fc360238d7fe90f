package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorEvent (outside code, not served by any
 * registry): the base of the events posted on the editor context.
 */
open class EditorEvent
