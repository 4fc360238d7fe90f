package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the video editor SDK's missing EditorEventCenter (outside code, not served by any
 * registry): the listeners of editor changes; notifyChanged tells them all.
 */
object EditorEventCenter {
    private val listeners = CopyOnWriteArrayList<EditorChangeListener>()

    fun addListener(listener: EditorChangeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: EditorChangeListener) {
        listeners.remove(listener)
    }

    fun notifyChanged() {
        listeners.forEach { it.onEditorChanged() }
    }
}
