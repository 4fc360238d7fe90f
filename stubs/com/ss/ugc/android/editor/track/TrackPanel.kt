package com.ss.ugc.android.editor.track

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLETrack
import unnamed.TimeLinePainter

/**
 * Stand-in for the video editor SDK's missing TrackPanel (outside code, not served by any registry):
 * the timeline view of the editor. Its drawing needs the NLE engine's tracks, which are not built,
 * so it keeps its style settings and draws nothing of its own.
 */
class TrackPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var timeLinePainter: TimeLinePainter? = null
        private set
    private var onClickNullAudioTrack: (() -> Unit)? = null
    private var playHeadWidth = 0
    private var textLineColor = 0
    private var musicLineColor = 0
    private var stickerLineColor = 0

    fun setTimeLinePainter(painter: TimeLinePainter) { timeLinePainter = painter }
    fun setPlayHeadWidth(width: Int, offset: Float) { playHeadWidth = width }
    fun setOnClickNullAudioTrack(action: () -> Unit) { onClickNullAudioTrack = action }
    fun setTextLineColor(color: Int) { textLineColor = color }
    fun setMusicLineColor(color: Int) { musicLineColor = color }
    fun setStickerLineColor(color: Int) { stickerLineColor = color }

    /** The play head's last state and the tracks last shown (kept; the panel draws nothing). */
    var playPositionState: PlayPositionState? = null
        private set
    var tracks: List<NLETrack> = emptyList()
        private set

    fun updatePlayState(state: PlayPositionState, mustSeek: Boolean) { playPositionState = state }
    fun refreshTracks(tracks: List<NLETrack>) { this.tracks = tracks }
}
