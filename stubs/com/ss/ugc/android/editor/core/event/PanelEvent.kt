package com.ss.ugc.android.editor.core.event

/**
 * Stand-in for the video editor SDK's missing PanelEvent (outside code, not served by any registry):
 * a panel opened or closed, posted on the editor context.
 */
class PanelEvent(val panel: Panel, val state: State) {
    enum class Panel { COVER, CHROMA_MATTING, VIDEO_MASK }
    enum class State { OPEN, CLOSE }
}
