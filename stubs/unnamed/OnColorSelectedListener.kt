package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * Stand-in for the video editor SDK's missing OnColorSelectedListener (outside code, not served by
 * any registry): a ColorSelectContainer's pick; null is the "no colour" choice.
 */
interface OnColorSelectedListener {
    fun onColorSelected(colorItem: ResourceItem?)
}
