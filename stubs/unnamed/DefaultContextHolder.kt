package unnamed

import com.ss.ugc.android.editor.base.fragment.ContextHolder

/**
 * Stand-in for the video editor SDK's missing DefaultContextHolder (outside code, not served by any
 * registry): the undo/redo dialog's holder when its subclass gives none; it shows nothing, so an
 * undo or redo leaves it as it is.
 */
class DefaultContextHolder : ContextHolder {
    override fun refresh() {}
}
