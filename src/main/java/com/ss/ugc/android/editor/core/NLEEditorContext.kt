package com.ss.ugc.android.editor.core

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.SurfaceView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.INLEMattingListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.ImageStickerParam
import java.util.concurrent.TimeUnit
import unnamed.SelectSlotEvent
import unnamed.TrackUtils
import unnamed.UndoRedoListener

/**
 * The CK editor's context, kept per activity as a ViewModel (EditorContextProvider): the NLE editor
 * and its model (times in microseconds), the draft's custom data, the events posted by key, the
 * undo/redo listeners, and the editors it hands out. The media and sticker editors edit the model;
 * the session, player and matting stand for the native NLE engine (drawing, decoding), which the app
 * does not build: they draw nothing.
 */
open class NLEEditorContext : ViewModel(), DefaultLifecycleObserver {
    var nleEditor = NLEEditor()
        private set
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
    private val speedEditor = SpeedEditor()
    private val keyframeEditor = KeyframeEditor()
    val undoRedoListeners = ArrayList<UndoRedoListener>()
    private val stateChange = MutableLiveData<Any?>().also { live -> nleEditor.addConsumer { live.postValue(Unit) } }

    /** Told after each commit of the model (undo and redo included). */
    fun stateChangeEvent(): LiveData<Any?> = stateChange

    fun eventLiveData(key: String): MutableLiveData<Any?> = events.getOrPut(key) { MutableLiveData() }

    /** No engine: no session is opened on the surface. */
    fun initSession(resPath: String, surfaceView: SurfaceView) {}

    fun getNleSession() = session
    fun getVideoPlayer() = videoPlayer
    fun getMediaEditor() = mediaEditor
    fun getVideoEditor() = videoEditor
    fun getMattingEditor() = mattingEditor
    fun getSpeedEditor() = speedEditor
    fun keyframeEditor() = keyframeEditor
    fun getMainTrack(): NLETrack = nleEditor.model?.mainTrack ?: NLETrack()

    /** The slot selected on the timeline ("selected_nle_track_slot"), while it is still in the model. */
    fun getSelectedSlot(): NLETrackSlot? {
        val slot = eventLiveData("selected_nle_track_slot").value as? NLETrackSlot ?: return null
        return slot.takeIf { model().getTrackBySlot(it) != null }
    }

    /** The track of the selected slot. */
    fun getSelectedTrack(): NLETrack? = getSelectedSlot()?.let { model().getTrackBySlot(it) }

    /** The slots of the picture-in-picture tracks (video tracks other than the main one). */
    fun getPipSlots(): List<NLETrackSlot> = model().tracks.filter { TrackUtils.isPipTrack(it) }.flatMap { it.slots }

    private fun model(): NLEModel = nleEditor.model ?: NLEModel().also { nleEditor.model = it }

    /** COMMIT applies the edit to the model; DONE also makes it one undo step. */
    fun commit(level: CommitLevel) {
        when (level) {
            CommitLevel.COMMIT -> nleEditor.commit()
            CommitLevel.DONE -> {
                nleEditor.commit()
                nleEditor.done()
            }
            else -> {}
        }
    }

    /** The keyframes of the selected slot. */
    inner class KeyframeEditor {
        /** Whether the selected slot moves by keyframes (holds any). */
        fun isKeyframeActive(): Boolean = getSelectedSlot()?.keyframes?.isNotEmpty() == true
    }

    class NleSession {
        val mediaRuntimeApi = MediaRuntimeApi()
        val playerApi = PlayerApi()

        /** No engine: the model is not loaded for drawing. */
        fun setDataSource(model: NLEModel) {}
    }

    class MediaRuntimeApi {
        fun setBackgroundColor(color: Int) {}

        /** No engine, so no frame is on display. */
        val currDisplayImage: Bitmap? get() = null
    }

    /** No engine, so no first frame is ever reported. */
    class PlayerApi {
        fun setFirstFrameListener(listener: () -> Unit) {}
    }

    /**
     * Plain player: nothing is decoded or drawn without the engine, and it does not advance on its
     * own; it stays where it was last sought (milliseconds).
     */
    class VideoPlayer {
        private var position = 0L

        fun syncUpdate() {}
        fun seekTo(position: Long) {
            this.position = position
        }
        fun play() {}
        fun pause() {}
        fun refresh() {}
        fun prepare() {}
        fun release() {}
        fun currentPosition(): Long = position

        /** Seeks to a time in microseconds. */
        fun handleVideoSeekTo(timeUs: Long) = seekTo(TimeUnit.MICROSECONDS.toMillis(timeUs))
    }

    /**
     * The stickers of the timeline: each new one goes on a track of its own above the others and
     * lasts three seconds from the play position; the one selected ("select_sticker_event") is the
     * one the updates edit.
     */
    inner class StickerEditor {
        /** The selected sticker, while it is still on the timeline. */
        fun selectedSticker(): NLETrackSlot? {
            val slot = (eventLiveData("select_sticker_event").value as? SelectSlotEvent)?.slot ?: return null
            return slot.takeIf { model().getTrackBySlot(it) != null }
        }

        fun applyImageSticker(param: ImageStickerParam): NLETrackSlot? {
            val image = NLEResourceNode().apply {
                resourceType = NLEResType.IMAGE_STICKER
                resourceFile = param.imagePath
            }
            return addSticker(NLESegmentImageSticker().apply { imageFile = image })
        }

        /** A text sticker (empty unless text is given) in the default style. */
        fun applyTextSticker(text: String? = null): NLETrackSlot =
            addSticker(NLESegmentTextSticker().apply {
                content = text ?: ""
                style = NLEStyText()
            })

        private fun addSticker(segment: NLESegment): NLETrackSlot {
            val model = model()
            val start = TimeUnit.MILLISECONDS.toMicros(videoPlayer.currentPosition())
            val slot = NLETrackSlot().apply {
                mainSegment = segment
                startTime = start
                endTime = start + TimeUnit.SECONDS.toMicros(3L)
            }
            model.addTrack(NLETrack().apply {
                layer = model.layerMax + 1
                addSlot(slot)
            })
            nleEditor.commit()
            return slot
        }

        fun updateStickerTimeRange(startTime: Long, endTime: Long): Boolean {
            val slot = selectedSticker() ?: return false
            if (endTime <= startTime) return false
            slot.startTime = startTime
            slot.endTime = endTime
            nleEditor.commit()
            return true
        }

        /** Takes the selected sticker (and its track, when that is left empty) off the timeline. */
        fun removeSticker(commitLevel: CommitLevel = CommitLevel.COMMIT): Boolean {
            val slot = selectedSticker() ?: return false
            val model = model()
            val track = model.getTrackBySlot(slot) ?: return false
            track.removeSlot(slot)
            if (track.slots.isEmpty()) {
                model.removeTrack(track)
            }
            commit(commitLevel)
            return true
        }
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

    /**
     * Speed and keep-tone of the selected clip, kept on its segment (1x when none is set); the clip
     * lasts its source length divided by its speed.
     */
    inner class SpeedEditor {
        private fun segment(): NLESegmentAudio? = getSelectedSlot()?.mainSegment?.let { NLESegmentAudio.dynamicCast(it) }

        val speed: Float get() = segment()?.absSpeed?.takeIf { it != 0f } ?: 1f
        val keepTone: Boolean get() = segment()?.keepTone ?: false

        fun changeVideoSpeed(param: ChangeSpeedParam, level: CommitLevel) = changeSpeed(param, level)

        fun changeAudioSpeed(param: ChangeSpeedParam, level: CommitLevel) = changeSpeed(param, level)

        private fun changeSpeed(param: ChangeSpeedParam, level: CommitLevel) {
            val slot = getSelectedSlot() ?: return
            val segment = segment() ?: return
            param.speed?.let { segment.absSpeed = it }
            param.keepTone?.let { segment.keepTone = it }
            slot.endTime = slot.startTime + segment.duration
            param.listener?.onSpeedChanged(speed, speed <= 5f)
            commit(level)
        }
    }

    /** Puts picked media on the timeline. */
    inner class MediaEditor {
        /**
         * Each file becomes one clip at the end of the main track (made when the model has none),
         * as long as the file plays (a video's own duration, a picture three seconds); the whole
         * import is one undo step.
         */
        fun addMedia(medias: List<EditMedia>) {
            if (medias.isEmpty()) return
            val model = model()
            val track = model.mainTrack ?: NLETrack().apply { mainTrack = true }.also { model.addTrack(it) }
            medias.forEach { media ->
                val duration = durationOf(media)
                if (duration <= 0L) return@forEach
                val file = NLEResourceAV().apply {
                    resourceType = if (media.isVideo) NLEResType.VIDEO else NLEResType.IMAGE
                    resourceFile = media.path
                    this.duration = duration
                }
                val segment = NLESegmentVideo().apply {
                    avFile = file
                    timeClipStart = 0
                    timeClipEnd = duration
                }
                track.addSlotAtEnd(NLETrackSlot().apply { mainSegment = segment })
            }
            commit(CommitLevel.DONE)
        }

        private fun durationOf(media: EditMedia): Long {
            if (!media.isVideo) return TimeUnit.SECONDS.toMicros(3L)
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(media.path)
                val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                TimeUnit.MILLISECONDS.toMicros(millis)
            } catch (e: RuntimeException) {
                0L
            } finally {
                retriever.release()
            }
        }
    }

    /** The holder of the context's NLE editor: another screen's editor set here is the one it edits. */
    fun getEditorHolder() = EditorHolder()

    inner class EditorHolder {
        fun setEditor(editor: NLEEditor) {
            nleEditor = editor
            editor.addConsumer { stateChange.postValue(Unit) }
        }
    }
}
