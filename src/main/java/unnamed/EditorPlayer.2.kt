/*
 * Declares the operations an editor playback controller exposes: loading content and file paths,
 * preparing, playing and pausing, seeking, limiting playback to a range, looping, and reporting
 * position and completion through LiveData. Implementations receive an INLEPlayer through
 * setPlayer, and genReverseVideo takes a ReverseVideoCallback and returns a VEEditor.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.dalrivio.VEEditor
import com.ss.ugc.android.editor.core.AnimationType

interface EditorPlayer {
    fun getOutputPath(): String

    fun getDuration(): Long

    fun getCoverPath(): String

    fun getFilePaths(): List<String>

    fun resume()

    fun isPlaying(): Boolean

    fun isPrepared(): Boolean

    fun getCurrentPosition(): Long

    fun getVideoPath(): String

    fun release()

    fun playPosition(): LiveData<Long?>

    fun addVideoOutputListener(listener: INLEListenerVideoOutput)

    /**
     * Callers get the default arguments declared here, because Kotlin forbids overrides from
     * redeclaring them, so an implementation cannot change force defaulting to false.
     */
    fun seek(timestamp: Long, force: Boolean = false)

    fun destroy()

    fun setPlayRange(start: Long, end: Long, smooth: Boolean= false)

    fun moveTo(position: Int, animate: Boolean)

    fun seekTo(position: Long, listener: INLEListenerSeek)

    fun genReverseVideo(
        srcVideoPath: String,
        outputPath: String,
        orientation: Int = 0,
        forceChw: Int = -1,
        callback: ReverseVideoCallback
    ): VEEditor

    fun play()

    fun playAnimation(
        trackSlot: NLETrackSlot,
        coverAnimType: AnimationType
    )

    fun refresh()

    fun stop()

    fun setFps(fps: Long)

    fun reset()

    fun pause()

    fun setPlayer(player: INLEPlayer)

    fun setCurrentSlot(slot: NLETrackSlot)

    fun setAutoPlay(autoPlay: Boolean)

    fun completedEvent(): LiveData<Unit?>

    fun playRange(start: Long, end: Long, smooth: Boolean = false)

    /**
     * A call that omits arguments passes reset as true and no callback; reset is nullable, so an
     * implementation must also handle an explicit null.
     */
    fun seekToPosition(
        frame: Long,
        reset: Boolean? = true,
        cb: (() -> Unit)? = null
    )


    fun refreshCurrentFrame(
        durationUs: Int? = null
    )

    fun removeVideoOutputListener(cmd: INLEListenerVideoOutput)

    fun setLoop(loop: Boolean)

    fun setContent(content: String)

    fun prepare()

    fun setFilePaths(paths: List<String>)
}
