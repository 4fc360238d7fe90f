package unnamed

import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing PlayerHelper (outside code, not served by any
 * registry): player helpers of the editor.
 */
object PlayerHelper {
    fun refreshFrame(player: NLEEditorContext.VideoPlayer) {
        player.refresh()
    }
}
