package unnamed

/**
 * Stand-in for the video editor SDK's missing ListenerHost (outside code, not served by any
 * registry): a screen that takes editor listeners (CKEditorActivity).
 */
interface ListenerHost {
    fun addListener(listener: EditorListener)

    fun removeListener(listener: EditorListener)
}
