/*
 * Drives a recorder-based preview. An NLEEditor holds the current model, and each change it
 * reports through the listener calls syncModelStage, which passes models that have a stage on to
 * ModelStageSync. buildModel runs a model through slot and track adapters. It can also resize
 * rendering to the slot's video and commit the result in the background. commitModel installs and
 * commits a model on the editor. Surface callbacks and a lifecycle observer start and stop the
 * recorder's preview and pre-play. The state field records whether pre-play was last started or
 * stopped, so the resume paths do not start it twice.
 */
package unnamed

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.dalrivio.VEDisplaySettings
import com.ss.android.dalrivio.VERecorder
import com.ss.android.dalrivio.VESize
import com.ss.android.dalrivio.VEVideoEncodeSettings
import com.ss.android.dalrivio.model.VEPrePlayParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Manages the [VERecorder] preview surface, the [NLEEditor] lifecycle,
 * and the [ModelStageSync] bridge that wires model changes to the recorder.
 */
class PreviewController(
    val recorder: VERecorder,
) : PlayerEngine {

    /**
     * Starts at STATE_NONE. startPrePlay sets it to STATE_PLAYING, and stopPrePlay sets it to
     * STATE_STOPPED.
     */
    private var state = STATE_NONE
    private val playbackState by lazy { PlaybackState() }
    private val recorderHolder = RecorderHolder()
    private val editor = NLEEditor()
    private val editorListener: NLEEditorListener = object : NLEEditorListener {
        override fun onChanged() = syncModelStage()
    }
    private val modelSync: ModelStageSync = ModelStageSync(recorder)

    init {
        // Because the listener is registered at construction, every change the editor reports from
        // then on reaches syncModelStage.
        editor.addConsumer(editorListener)
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /** Configure the recorder's display settings to match the given [width]/[height]. */
    override fun setRenderSize(width: Int, height: Int) {
        val r = recorderHolder.recorder
        // Returns early when the holder's recorder already has this size. For example, asking for
        // 1080x1920 twice leaves the encode settings untouched the second time. A null renderSize
        // never matches, so the method always continues in that case.
        if (r.renderSize?.width == width && r.renderSize?.height == height) return

        val settings = VEDisplaySettings.Builder(recorderHolder.recorder)
            .setFitMode(VEDisplaySettings.VEDisplayFitMode.SCALE_MODE_CENTER_INSIDE)
            .setRenderSize(VESize(width, height))
            .build()
        // The same settings object is applied to the holder and then to the recorder.
        recorderHolder.applyDisplaySettings(settings)
        recorder.setDisplaySettings(settings)

        val encodeSettings = recorder.videoEncodeSettings
        // The encode settings are rebuilt from the current ones with only the video resolution
        // changed, so the output resolution follows the new render size.
        recorder.changeVideoEncodeSettings(
            VEVideoEncodeSettings.Builder(1, encodeSettings)
                .setVideoRes(width, height)
                .build()
        )
    }

    /** Attach a [SurfaceView] to the recorder and manage its lifecycle. */
    override fun attachSurface(preview: SurfaceView, lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                playbackState.pause()
                // Pre-play is stopped with a no-op callback, and playbackState decides on resume
                // whether to restart it.
                stopPrePlay {}
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                playbackState.prepare()
                // The state check skips starting pre-play when it is already playing, because both
                // onResume and surfaceCreated may try to start it.
                if (playbackState.shouldResume && state != STATE_PLAYING) startPrePlay()
            }
        })

        preview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                // The holder records the surface before the recorder starts previewing on it.
                recorderHolder.setSurface(surfaceHolder.surface)
                recorder.startPreview(surfaceHolder.surface)
                if (playbackState.shouldResume && state != STATE_PLAYING) startPrePlay()
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
                recorderHolder.setSurface(surfaceHolder.surface)
                recorder.changeSurface(surfaceHolder.surface)
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                stopPrePlay {}
                recorder.stopPreview()
            }
        })
    }

    /**
     * Build a model from [slot], optionally update render size from the slot's video
     * and optionally commit the model in the background.
     *
     * @return the newly built [NLEModel].
     */
    override fun buildModel(
        context: Context,
        slot: NLETrackSlot,
        model: NLEModel,
        shouldResetRender: Boolean,
        isReplace: Boolean,
    ): NLEModel {
        // The given model goes through a transformer with a SlotAdapter for this slot and a
        // TrackAdapter, and the built model is what gets returned.
        val newModel = ModelTransformer.Builder(model)
            .add(SlotAdapter(slot))
            .add(TrackAdapter())
            .build()

        if (shouldResetRender) {
            // Only a video main segment supplies a size. For other types the cast yields null and
            // the render size stays as it is. For example, a 720x1280 video leads to
            // setRenderSize(720, 1280).
            val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
            if (videoSegment != null) {
                setRenderSize(
                    videoSegment.getAVFile().width.toInt(),
                    videoSegment.getAVFile().height.toInt()
                )
            }
        }

        if (isReplace) {
            // The commit runs on the IO dispatcher and is not awaited, so the model is returned
            // before it becomes the editor's model.
            GlobalScope.launch(Dispatchers.IO) {
                commitModel(newModel)
            }
        }
        return newModel
    }

    /** Commit [model] as the active model for the editor. */
    override fun commitModel(model: NLEModel) {
        editor.model = model
        editor.commit()
    }

    override fun syncModelStage() {
        val currentModel = editor.model
        if (currentModel.stage != null) {
            modelSync.sync(currentModel)
        }
    }

    /** Start pre-play mode. */
    override fun startPrePlay() {
        val params = VEPrePlayParams(-1, true, 1)
        recorder.startPrePlay(params)
        // The state becomes PLAYING as soon as the request is made, without waiting for any result
        // from the recorder.
        state = STATE_PLAYING
    }

    /** Stop pre-play mode; [callback] runs once stopped, or right away if stopping fails. */
    override fun stopPrePlay(callback: () -> Unit) {
        val ret = recorder.stopPrePlay {
            callback()
            state = STATE_STOPPED
        }
        // A nonzero return is treated as failure. The state is set to STOPPED and the callback
        // runs directly, in the reverse order of the completion lambda.
        if (ret != 0) {
            state = STATE_STOPPED
            callback()
        }
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_PREPARING = 1
        const val STATE_STOPPED = 2
        const val STATE_PLAYING = 3
    }
}
