package com.ss.ugc.android.editor.preview

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.INLEMediaSession

/**
 * Stand-in for the video editor SDK's missing PreviewController (outside code, not served by any
 * registry; written from unnamed.PreviewDialog; the unnamed PreviewController is the recorder's):
 * the full-screen preview's hold on the media session's player; a seek is "seeking" until the
 * player reports it done. release removes the listeners it added.
 */
class PreviewController(private val mediaSession: INLEMediaSession) {
    private val listeners = ArrayList<INLEListenerCommon>()
    private var seeking = false

    fun isPlaying(): Boolean = mediaSession.isPlaying

    fun isSeeking(): Boolean = seeking

    fun play() = mediaSession.play()

    fun pause() = mediaSession.pause()

    fun seek(positionUs: Long, play: Boolean, onComplete: (() -> Unit)? = null) {
        seeking = true
        mediaSession.seek(positionUs, play, INLEListenerSeek {
            seeking = false
            onComplete?.invoke()
        })
    }

    fun getCurrentPosition(): Long = mediaSession.currentPosition

    fun getDuration(): Long = mediaSession.duration

    fun getFrameBitmap(): Bitmap? = mediaSession.displayImage

    fun addListener(listener: INLEListenerCommon) {
        listeners.add(listener)
        mediaSession.addListener(listener)
    }

    fun release() {
        listeners.forEach { mediaSession.removeListener(it) }
        listeners.clear()
    }
}
