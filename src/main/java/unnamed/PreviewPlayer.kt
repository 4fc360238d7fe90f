/*
 * 管理唯一的MediaPlayer预览播放。 Keeps one shared MediaPlayer and, per caller id, plays, pauses or toggles
 * a URL. play either loads a new URL asynchronously, with the prepared listener starting it later,
 * or toggles the same id between playing and paused. The completed flag marks both paused and
 * finished, and the prepared listener and resume read it to decide whether to start. A Timer runs
 * ProgressTask to report position. A spin lock guards every state change, including the listener
 * callbacks.
 */
package unnamed

import android.media.MediaPlayer
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

// 预览进行播放的，只管理一个MediaPlayer
object PreviewPlayer {
    var mediaPlayer: MediaPlayer? = null
    /**
     * -1 means no id is loaded. stop, stopKeepingPlayer and a failed play reset it, so the next
     * play with any id reloads.
     */
    private var currentId = -1L
    /**
     * True after a pause or after playback ends. A pending prepare checks it and will not
     * auto-start while it is set.
     */
    private var completed = false
    private var progressListener: ((Int, Int) -> Unit)? = null
    private var progressTimer: Timer? = null
    // 记录MediaPlayer异步Prepared的状态
    private var prepared = false
    // 自旋锁防止状态出现问题
    private val lock = AtomicBoolean(true)
    /**
     * The lock is free when true. It is not reentrant, so code running inside locked must not call
     * another locked method, or it spins forever.
     */
    private fun acquire() {
        while (!lock.compareAndSet(true, false)) { }
    }
    private fun release() {
        lock.compareAndSet(false, true)
    }
    /**
     * Any throwable from func is printed and swallowed, and the finally block always frees the
     * lock.
     */
    private inline fun locked(func: () -> Unit) {
        try {
            acquire()
            func()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            release()
        }
    }

    /**
     * A new id resets completed and loads the URL. The same id toggles: if paused or finished it
     * restarts once prepared, if playing it pauses, and otherwise, while still preparing, clearing
     * completed lets the prepared listener start it.
     */
    fun play(
            id: Long,
            url: String,
            loop: Boolean = true,
            onPlayingChanged: (Boolean) -> Unit,
            onProgress: ((Int, Int) -> Unit)?,
            onCompleted: () -> Unit = {}
    ) = locked {
        try {
            progressListener = onProgress
            if (currentId != id) {
                completed = false
                load(url, loop, onPlayingChanged, onCompleted)
                currentId = id
            } else mediaPlayer?.run {
                if (completed) {
                    if (prepared) {
                        start()
                        startProgress(progressListener)
                        isLooping = false
                        onPlayingChanged(true)
                    }
                    completed = false
                } else if (isPlaying) {
                    pause()
                    onPlayingChanged(false)
                    completed = true
                } else completed = false
            }
        } catch (e: Throwable) {
            // On failure the player is released and dropped, so the next play builds a fresh
            // MediaPlayer and reloads.
            currentId = -1L
            mediaPlayer?.apply {
                release()
                mediaPlayer = null
            }
        }
    }

    /**
     * Marks completed even before the player is prepared, so a prepare still in flight will not
     * auto-start.
     */
    fun pause() {
        locked {
            mediaPlayer?.apply {
                completed = true
                if (isPlaying) pause()
                cancelProgress()
            }
        }
    }

    /**
     * If not yet prepared, only completed is cleared, and the prepared listener then starts
     * playback.
     */
    fun resume() {
        locked {
            mediaPlayer?.apply {
                completed = false
                if (prepared) {
                    isLooping = false
                    start()
                    startProgress(progressListener)
                }
            }
        }
    }

    /**
     * Reuses the current player after reset() or creates a new one. The loop argument is applied
     * only to a newly created player.
     */
    private fun load(
        url: String,
        loop: Boolean = true,
        onPlayingChanged: (Boolean) -> Unit,
        onCompleted: () -> Unit = {}
    ) {
        val mp = mediaPlayer?.apply {
            reset()
        } ?: MediaPlayer().apply {
            isLooping = loop
            mediaPlayer = this
        }
        // Runs after prepareAsync. It takes the lock and starts from position 0 only if no pause
        // happened in the meantime.
        mp.setOnPreparedListener {
            locked {
                prepared = true
                if (!completed) {
                    mp.isLooping = false
                    mp.seekTo(0)
                    it.start()
                    startProgress(progressListener)
                    onPlayingChanged(true)
                }
            }
        }
        mp.setOnCompletionListener {
            locked {
                completed = true
                onCompleted()
                // Reports duration as both position and total, so listeners see 100% at the end.
                progressListener?.invoke(mediaPlayer?.duration ?: 0, mediaPlayer?.duration ?: 0)
                cancelProgress()
            }
        }
        // Cleared before prepareAsync so that resume or play cannot start the player before this
        // new source is ready.
        prepared = false
        mp.setDataSource(url)
        mp.prepareAsync()
    }

    /**
     * Replaces any running timer. It first ticks at 100 ms, then every 100 ms after that. No timer
     * starts when the duration is not positive.
     */
    private fun startProgress(onProgress: ((Int, Int) -> Unit)?) {
        cancelProgress()
        val duration = mediaPlayer?.duration ?: 0
        if (duration > 0) {
            progressTimer = Timer().apply {
                schedule(ProgressTask(onProgress, duration), 100L, 100L)
            }
        }
    }

    private fun cancelProgress() {
        progressTimer?.cancel()
        progressTimer = null
    }

    /**
     * Frees the player entirely and drops the prepared listener, so a late prepare cannot fire.
     * The next play creates a new MediaPlayer.
     */
    fun stop() {
        locked {
            // 停止播放
            val mediaPlayer = mediaPlayer ?: return@locked
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
            // 清除异步监听
            mediaPlayer.setOnPreparedListener(null)
            // 释放资源
            mediaPlayer.release()
            cancelProgress()
            PreviewPlayer.mediaPlayer = null
            completed = false
            currentId = -1L
        }
    }

    /**
     * Keeps the MediaPlayer instance for reuse by the next load. The progress timer is cancelled
     * only if the player was playing.
     */
    fun stopKeepingPlayer() {
        locked {
            // 停止播放
            val mediaPlayer = mediaPlayer ?: return@locked
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                cancelProgress()
            }
            completed = false
            currentId = -1L
        }
    }

    /**
     * These two checks read the state without taking the lock.
     */
    fun isPlayingId(id: Long): Boolean {
        return currentId == id && !completed && mediaPlayer?.isPlaying == true
    }

    fun isPausedId(id: Long): Boolean {
        return currentId == id && completed && mediaPlayer?.isPlaying != true
    }
}
