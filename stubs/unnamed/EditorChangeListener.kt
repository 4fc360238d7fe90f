package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorChangeListener (outside code, not served by any
 * registry): told after each change of the edited project.
 */
interface EditorChangeListener {
    fun onEditorChanged()
}
