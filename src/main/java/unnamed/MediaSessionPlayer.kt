/*
 * Drives playback of an NLE media session through the PlayerController interface, fetching
 * mediaSession.playerApi on each call. When there is no player, most actions do nothing and
 * queries return zero, false or null. Seeks report back through an optional listener and then
 * either pause or resume. Info listeners added here are also kept in a local list, so that
 * clearInfoListeners can detach exactly those.
 */
package unnamed

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.ies.nle.editor_jni.NLESeekFlag

class MediaSessionPlayer(val mediaSession: INLEMediaSession) : PlayerController {

    private val listeners = ArrayList<INLEListenerCommon>(0)

    override fun play() {
        mediaSession.playerApi?.let { player ->
            // Close to the end: restart from the beginning before playing
            if (player.duration - player.currentPosition < 30) {
                // Once the seek completes, the current frame is refreshed before playing so the
                // display matches the new position. refreshAndPlay ignores the seek result.
                player.seekTime(0, NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek) {
                    refreshAndPlay(player, it)
                }
            } else {
                player.play()
            }
        }
    }

    private fun refreshAndPlay(player: INLEPlayer, i: Int) {
        player.refreshCurrentFrame()
        player.play()
    }

    override fun seek(time: Long, mustPause: Boolean, seekFlag: NLESeekFlag, listener: INLEListenerSeek?) {
        // resCode is null when there is no player.
        val resCode = mediaSession.playerApi?.seekTime(time, seekFlag) {
            listener?.onSeekDone(it)
            if (mustPause) mediaSession.playerApi?.pause() else mediaSession.playerApi?.play()
        }

        // A missing player or a nonzero return code reports -1 to the listener right away and
        // leaves the play state unchanged.
        if (resCode == null || resCode != 0) {
            listener?.onSeekDone(-1)
        }
    }

    override fun pause() {
        if (!isPaused()) {
            mediaSession.playerApi?.pause()
        }
    }

    override fun clearInfoListeners() {
        // Removes only the listeners registered through addInfoListener, then forgets them.
        listeners.forEach { mediaSession.playerApi?.removeOnInfoListener(it) }
        listeners.clear()
    }

    override fun getDuration(): Long {
        return mediaSession.playerApi?.duration ?: 0L
    }

    override fun getCurrentPosition(): Long {
        return mediaSession.playerApi?.currentPosition ?: 0L
    }

    override fun getFrameBitmap(): Bitmap? {
        return mediaSession.mediaRuntimeApi?.currDisplayImage
    }

    override fun isPlaying(): Boolean {
        return mediaSession.playerApi?.state() == NLEPlayerState.STARTED
    }

    override fun isPaused(): Boolean {
        return mediaSession.playerApi?.state() == NLEPlayerState.PAUSED
    }

    override fun isSeeking(): Boolean {
        return mediaSession.playerApi?.state() == NLEPlayerState.SEEKING
    }

    fun addInfoListener(listener: INLEListenerCommon) {
        listeners.add(listener)
        mediaSession.playerApi.addOnInfoListener(listener)
    }

}
