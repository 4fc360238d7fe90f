package unnamed

import android.view.View
import android.view.animation.Animation
import com.ss.ugc.android.editor.preview.StateCallback

/**
 * Stand-ins for the video editor SDK's missing full-screen preview contracts (outside code, not
 * served by any registry; written from unnamed.PreviewDialog): what the preview dialog offers its
 * control bars (DialogCallback), what a control bar does (ControlBarDelegate), and what the dialog
 * tells its host (ControlListener; its StateCallback is editor.preview's) and a seek's caller
 * (CompletionListener).
 */
interface DialogCallback {
    fun setBackgroundColor(color: Int)

    fun setBottomMargin(bottomMargin: Int)

    fun onCancelRequested()

    fun onPlayToggled()

    /** Seeks to l milliseconds. */
    fun seekTo(l: Long, counters: CompletionListener?)

    /** In seconds. */
    fun getDuration(): Float

    /** In seconds. */
    fun getCurrentPosition(): Float

    fun registerStateCallback(stateCall: StateCallback?)

    fun registerControlListener(controlCall: ControlListener?)

    fun clearCallbacks()
}

interface ControlBarDelegate {
    fun attach(dialog: DialogCallback)

    fun initView()

    fun getView(): View?

    fun onPlayStateChanged(playing: Boolean, seeking: Boolean)

    /** position in seconds; immediate when the bar jumps there rather than follows playback. */
    fun updateProgress(position: Float, immediate: Boolean)

    /** Shows or hides the bar, through the animation when one is given. */
    fun animateVisibility(visible: Boolean, animation: Animation?)

    fun onDismiss()

    fun release()
}

interface ControlListener {
    fun onClose()

    fun onPauseChanged(paused: Boolean)
}

fun interface CompletionListener {
    fun onComplete()
}
