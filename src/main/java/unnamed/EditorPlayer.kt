/*
 * Declares a player contract: position and duration reads, play, pause and stop, seeking with an
 * optional listener, a frame bitmap that may be null, and playing, ready and looping queries.
 */
package unnamed

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.NLESeekFlag

interface EditorPlayer {
    val currentPosition: Long

    val duration: Long

    fun stop()
    fun getFrameBitmap(): Bitmap?
    fun startSeek(position: Long, seekFromUser: Boolean = false, flag: NLESeekFlag = NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek, listener: INLEListenerSeek? = null)

    fun play()

    fun pause()

    fun isPlaying():Boolean

    fun isReady():Boolean

    fun isLooping():Boolean

}
