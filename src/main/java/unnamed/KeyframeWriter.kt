package unnamed

import com.ss.android.dalrivio.VEEditor

/**
 * Writes one keyframe param into an editor filter at a playhead (KeyframeEditor).
 */
object KeyframeWriter {
    fun setKeyframe(editor: VEEditor, filterIndex: Int, paramIndex: Int, playHead: Long, value: String): Int {
        return editor.setKeyFrameParam(filterIndex, paramIndex, playHead.toInt(), value)
    }
}
