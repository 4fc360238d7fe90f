package com.ss.ugc.android.editor.preview

/**
 * Stand-in for the video editor SDK's missing StateCallback of its full-screen preview (outside
 * code, not served by any registry; written from unnamed.PreviewDialog, beside the app's unnamed
 * StateCallback of other members): told as the preview's enter and exit animations start and end,
 * the exit's end with whether playback ran before it.
 */
interface StateCallback {
    fun onEnterStart()

    fun onEnterEnd()

    fun onExitStart()

    fun onExitEnd(isPlaying: Boolean)
}
