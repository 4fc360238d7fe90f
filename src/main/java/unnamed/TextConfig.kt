package unnamed

import com.ss.ugc.android.editor.base.theme.resource.Position

/**
 * Stand-in for the video editor SDK's missing TextConfig (outside code, not served by any registry):
 * whether a resource list entry shows its name, where and in which size (sp).
 */
class TextConfig(val enableText: Boolean, val textPosition: Position = Position.DOWN, val textSize: Int = 12)
