package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorListener (outside code, not served by any
 * registry): a host's listener of editor events, handed to the editor through ListenerHost; no
 * caller reads any of its events.
 */
interface EditorListener
