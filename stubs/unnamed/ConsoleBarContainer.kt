package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the video editor SDK's missing ConsoleBarContainer (outside code, not served by any
 * registry): the layout that holds the editor's console bar (play, undo, redo, full screen).
 */
class ConsoleBarContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
