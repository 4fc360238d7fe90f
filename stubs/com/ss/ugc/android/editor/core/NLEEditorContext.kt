package com.ss.ugc.android.editor.core

import android.view.SurfaceView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.INLEMattingListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.ImageStickerParam
import unnamed.UndoRedoListener

/**
 * Stand-in for the video editor SDK's missing NLEEditorContext (outside code, not served by any
 * registry): the editor screen's context, kept per activity as a ViewModel. It holds the NLE editor,
 * the draft's custom data, the events posted by key and the undo/redo listeners; the session,
 * player, video/matting/media editors stand for the NLE engine, which the app does not build, and do
 * nothing.
 */
open class NLEEditorContext : ViewModel(), DefaultLifecycleObserver {
    val nleEditor = NLEEditor()
    val draftCustomData = HashMap<String, Any?>()
    private val events = HashMap<String, MutableLiveData<Any?>>()
    private val session = NleSession()
    /** Also read as a property (videoPlayer); its JVM getter is renamed so getVideoPlayer() stays. */
    @get:JvmName("videoPlayerOf")
    val videoPlayer = VideoPlayer()
    val stickerEditor = StickerEditor()
    private val mediaEditor = MediaEditor()
    private val videoEditor = VideoEditor()
    private val mattingEditor = MattingEditor()
    val undoRedoListeners = ArrayList<UndoRedoListener>()

    fun eventLiveData(key: String): MutableLiveData<Any?> = events.getOrPut(key) { MutableLiveData() }

    /** No engine: no session is opened on the surface. */
    fun initSession(resPath: String, surfaceView: SurfaceView) {}

    fun getNleSession() = session
    fun getVideoPlayer() = videoPlayer
    fun getMediaEditor() = mediaEditor
    fun getVideoEditor() = videoEditor
    fun getMattingEditor() = mattingEditor
    fun getMainTrack(): NLETrack = nleEditor.model?.mainTrack ?: NLETrack()

    class NleSession {
        val mediaRuntimeApi = MediaRuntimeApi()
        val playerApi = PlayerApi()
    }

    class MediaRuntimeApi {
        fun setBackgroundColor(color: Int) {}
    }

    /** No engine, so no first frame is ever reported. */
    class PlayerApi {
        fun setFirstFrameListener(listener: () -> Unit) {}
    }

    /** Plain player: nothing to play without the engine. */
    class VideoPlayer {
        fun syncUpdate() {}
        fun seekTo(position: Long) {}
        fun play() {}
        fun pause() {}
        fun refresh() {}
        fun currentPosition(): Long = 0L
    }

    /** No engine: no sticker is made, so none is returned and no time range is set. */
    class StickerEditor {
        fun applyImageSticker(param: ImageStickerParam): NLETrackSlot? = null
        fun updateStickerTimeRange(startTime: Long, endTime: Long): Boolean = false
    }

    class VideoEditor {
        val mattingApi = MattingApi()
    }

    /** No engine: no matting callback ever comes. */
    class MattingApi {
        var listener: INLEMattingListener? = null
            private set

        fun setMattingListener(listener: INLEMattingListener?) {
            this.listener = listener
        }
    }

    /** No engine: matting is neither applied nor cancelled. */
    class MattingEditor {
        fun applyMatting(slot: NLETrackSlot, commitLevel: CommitLevel) {}
        fun cancelMatting(slot: NLETrackSlot, commitLevel: CommitLevel) {}
    }

    /** Plain media editor: without the engine no media enters the timeline. */
    class MediaEditor {
        fun addMedia(medias: List<EditMedia>) {}
    }
}
