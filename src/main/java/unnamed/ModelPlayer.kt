/*
 * Wraps an NLE editor and an EditorPlayer behind the BasePlayer interface so a caller can load an
 * NLEModel, then play, pause, seek and export it. setModel stores the callback, commits the model
 * into the editor and prepares the player. The editor's change listener pushes the editor's model
 * into the player as its data source. Info, error, progress and first-frame events come in through
 * listeners registered in init and go out through companion extensions to the shared callback.
 * Export reports to its own CompileListener.
 */
package unnamed

import android.content.Context
import android.view.SurfaceView
import com.bytedance.ies.talnenor.veadapter.CompileListener
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import com.bytedance.ies.nle.editor_jni.INLEListenerFirstFrame
import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.talnenor.solution.player.BasePlayer
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEVideoEncodeSettings

class ModelPlayer(context: Context, workSpace: String, surfaceView: SurfaceView) : BasePlayer() {

    companion object {
        @JvmStatic
        private fun ModelPlayer.onInfo(code: Int, ext: Int, f: Float, msg: String?) {
            // Codes not listed are ignored, and 4146 is only logged, so only 4116 and 4098 reach
            // the callback.
            when (code) {
                4116 -> {
                    LogUtil.d(tag, "TE_INFO_VIDEO_PROCESSOR_PREPARED")
                    callback?.onStateChanged(1002)
                }
                4098 -> {
                    callback?.onPlayEnd()
                    LogUtil.d(tag, "TE_INFO_EOF")
                }
                4146 -> {
                    LogUtil.d(tag, "TE_INFO_SEEK_FLUSH_DONE")
                }
            }
        }

        @JvmStatic
        private fun ModelPlayer.onError(code: Int, ext: Int, f: Float, msg: String?) {
            LogUtil.d(tag, "ve error msg $msg")
            // A null message is passed on as an empty string because the callback takes a non-null
            // message.
            callback?.onError(code, msg ?: "")
        }

        @JvmStatic
        private fun ModelPlayer.onPlayProgress(type: Int, time: Long) {
            // The same converted value is logged and then passed on as progress.
            LogUtil.d(tag, "onPlayProgress ${time.toTimeMs()}")
            callback?.onProgress(time.toTimeMs())
        }

        @JvmStatic
        private fun ModelPlayer.onFirstFrame() {
            callback?.onFirstFrame()
        }
    }

    private val tag = "ModelPlayer"

    private val editor = NLEEditor()
    private val player = EditorPlayer.create(workSpace, surfaceView)
    /**
     * This stays null until setModel runs, and every forwarding call uses a safe call, so events
     * arriving earlier are dropped.
     */
    private var callback: PlayerCallback? = null

    /**
     * Each listener lambda below only forwards to the matching companion extension, which runs
     * with this instance as its receiver.
     */
    private val infoListener = INLEListenerCommon { code, ext, f, msg ->
        onInfo(code, ext, f, msg)
    }

    private val errorListener = INLEListenerCommon { code, ext, f, msg ->
        onError(code, ext, f, msg)
    }

    private val videoOutputListener = INLEListenerVideoOutput { type, time ->
        onPlayProgress(type, time)
    }

    private val firstFrameListener = INLEListenerFirstFrame {
        onFirstFrame()
    }

    /**
     * The editor calls this after its model changes, and it hands the current model to the player
     * as its data source.
     */
    private val editorListener = object : NLEEditorListener {
        override fun onChanged() {
            try {
                // If the editor has no model, nothing is set, and any throwable from setDataSource
                // is logged and swallowed instead of escaping the notification.
                if (editor.model == null) return
                LogUtil.d(tag, "onChanged")
                player.setDataSource(editor.model)
            } catch (e: Throwable) {
                LogUtil.e(tag, "Throwable =${e.message}")
            }
        }
    }

    init {
        editor.addConsumer(editorListener)
        player.playerApi.addOnInfoListener(infoListener)
        player.playerApi.setVideoOutputListener(videoOutputListener)
        player.playerApi.setOnErrorListener(errorListener)
        player.playerApi.setFirstFrameListener(firstFrameListener)
        // Looping starts switched off, and setLoop can change it later.
        player.mediaSettingApi.setLoopPlay(false)
    }

    override fun destroy() {
        player.playerApi.destroy()
    }

    override fun getDuration(): Long {
        return player.playerApi.duration.toTimeMs()
    }

    override fun pause() {
        player.playerApi.pause()
        // The state is reported right after the call, whatever the player actually did, and play
        // does the same.
        callback?.onStateChanged(1004)
    }

    override fun getState(): BasePlayer.PlayState {
        val playState = player.playerApi.state().toPlayState()
        LogUtil.d(tag, "getState playState=${playState}")
        return playState
    }

    override fun play() {
        player.playerApi.play()
        callback?.onStateChanged(1005)
    }


    fun setModel(model: NLEModel, listener: PlayerCallback?) {
        // The callback is set first, so events raised during commit or prepare go to the new
        // listener.
        callback = listener
        editor.model = model
        editor.commit()
        player.playerApi.prepare()
    }

    fun compile(path: String?, config: VEVideoEncodeSettings, listener: CompileListener) {
        // Each call makes a new compile listener that logs, then passes done, error and progress
        // on unchanged.
        player.exporterApi.compile(path, config.toCompileSettings(), object : INLEListenerCompile {
            override fun onCompileDone() {
                LogUtil.d(tag, "onCompileDone")
                listener.onCompileDone()
            }

            override fun onCompileError(code: Int, extCode: Int, f: Float, msg: String?) {
                LogUtil.d(tag, "onCompileError msg=$msg")
                listener.onCompileError(code, extCode, f, msg)
            }

            override fun onCompileProgress(progress: Float) {
                listener.onCompileProgress(progress)
            }

        })


    }

    fun setLoop(loop: Boolean) {
        player.mediaSettingApi.setLoopPlay(loop)
    }

    fun seekTo(playTime: Int, isAutoPlay: Boolean) {
        val ret = player.playerApi.seekTime(playTime.toTimeUs(), NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek)
        // Any nonzero result pauses. For example, a failed seek with isAutoPlay true still ends in
        // pause, and a good seek with isAutoPlay false also pauses.
        if (ret == 0 && isAutoPlay) {
            play()
        } else {
            pause()
        }
    }


}
