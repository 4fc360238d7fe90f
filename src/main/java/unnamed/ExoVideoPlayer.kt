/*
 * Adapts one ExoPlayer instance to the VideoPlayer interface and forwards its events, along with
 * its own play and pause actions, to one optional PlayerCallback. Public methods hand off to
 * private helpers. play, playAt and seek call prepare first whenever the prepared flag is false,
 * and stop clears that flag so the next start prepares again. A PlaybackTimer is reset on each new
 * URL, begun on every play, and ended on pause or stop. Getters catch exceptions and return 0 or
 * false instead of throwing.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.Surface

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.ss.android.ugc.cut_log.LogUtil

class ExoVideoPlayer(context: Context) : VideoPlayer {

    private val player = ExoPlayer.Builder(context).build()
    /**
     * Measures elapsed play time for getElapsedTime. Only the private helpers below call its
     * begin, end, reset and release.
     */
    private val playbackTimer = PlaybackTimer()
    /**
     * Records whether prepare has run since construction or the last stop. Loading a new URL
     * leaves it unchanged.
     */
    private var prepared = false
    /**
     * Null until setCallback is called. Every notification goes through ?., so events before that
     * are dropped, and a later setCallback replaces the earlier callback.
     */
    private var callback: PlayerCallback? = null
    private val dataSourceValid: Boolean = true

    override fun isPrepared() = prepared
    fun setPrepared(data: Boolean) {
        prepared = data
    }
    init {
        // Engine events reach the callback here. onPlay and onPause do not come from player state;
        // the playback helpers send them.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                callback?.onError()
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                callback?.onVideoSizeChanged(this@ExoVideoPlayer, videoSize.width, videoSize.height)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // onReady fires each time the player becomes ready again, for example after
                // buffering or a seek. The buffering and idle states are ignored.
                when (playbackState) {
                    Player.STATE_READY -> {
                        callback?.onReady(this@ExoVideoPlayer)
                    }

                    Player.STATE_ENDED -> {
                        callback?.onCompletion()
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                callback?.onFirstFrame()
            }
        })
    }
    override fun setCallback(callback: PlayerCallback) {
        this.callback = callback
    }

    private fun log(msg: String) {
        LogUtil.d("Player", msg)
    }

    /**
     * Prepares first if needed, then seeks within media item 0. The value goes to seekTo
     * unchanged, and ExoPlayer reads it as milliseconds.
     */
    private fun seekToPosition(seconds: Int) {
        if (!isPrepared()) {
            preparePlayer()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(0, seconds.toLong())
        } else {
            player.seekTo(0, seconds.toLong())
        }
        log("seek to $seconds")
    }

    /**
     * Resets the timer and sets the media item but does not prepare. Preparation happens on the
     * next play, playAt or seek if the flag is false.
     */
    private fun loadUrl(url: String) {
        playbackTimer.reset()
        val mediaItem = MediaItem.fromUri(url)
        val threadName = Thread.currentThread().name
        LogUtil.d("ExoVideoPlayer", threadName)
        player.setMediaItem(mediaItem)
        log("setDataSource $url")
    }

    /**
     * Ends timing, stops the engine and clears the prepared flag, so the next play prepares again.
     * The callback still gets onPause.
     */
    private fun stopPlayback() {
        playbackTimer.end()
        player.stop()
        setPrepared(false)
        callback?.onPause()
        log("stop");
    }

    private fun pausePlayback() {
        playbackTimer.end()
        player.pause()
        callback?.onPause()
        log("pause");
    }

    /**
     * Callers check isPrepared before calling this, so prepare runs once per load or after each
     * stop rather than on every play.
     */
    private fun preparePlayer() {
        player.prepare()
        setPrepared(true)
        log("prepare");
    }

    private fun startPlayback() {
        if (!isPrepared()) {
            preparePlayer()
        }
        playbackTimer.begin()
        player.play()
        callback?.onPlay()
        log("play");
    }

    /**
     * Follows the same steps as startPlayback with a seek between prepare and play, so playback
     * begins at the requested position and onPlay fires once.
     */
    private fun playFrom(seconds: Int) {
        if (!isPrepared()) {
            preparePlayer()
        }
        player.seekTo(0, seconds.toLong())
        playbackTimer.begin()
        player.play()
        callback?.onPlay()
        log("play");
    }

    /**
     * stopPlayback runs first, which ends timing, clears the flag and sends onPause. After that
     * the timer and engine are released, and the ExoPlayer cannot be used again.
     */
    private fun releasePlayer() {
        stopPlayback()
        playbackTimer.release()
        player.release()
        log("release");
    }


    private fun applyLooping(enable: Boolean) {
        if (enable) {
            player.repeatMode = Player.REPEAT_MODE_ONE
        } else {
            player.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    override fun setVideoSurface(v: Surface) {
        try {
            // A surface that is no longer valid is skipped with a log. Any exception from the
            // engine is logged rather than thrown to the caller.
            if (!v.isValid) {
                LogUtil.e("ExoVideoPlayer", "surface invalid, maybe has been release")
                return
            }
            player.setVideoSurface(v)
        } catch (e: Exception) {
            LogUtil.e("ExoVideoPlayer", "setSurface error, $e")
        }
    }

    override fun setDataSource(url: String) = loadUrl(url)

    override fun play() {
        if (!dataSourceValid) {
            LogUtil.e("ExoVideoPlayer", "dataSource not valid, can not play")
            return
        }
        startPlayback()
    }
    override fun playAt(seconds: Int) {
        if (!dataSourceValid) {
            LogUtil.e("ExoVideoPlayer", "dataSource not valid, can not play")
            return
        }
        playFrom(seconds)
    }

    override fun pause() {
        pausePlayback()
    }
    override fun stop() {
        stopPlayback()
    }

    override fun release() {
        releasePlayer()
    }

    override fun seek(seconds: Int) {
        seekToPosition(seconds)
    }

    /**
     * The Long position is narrowed with toInt, and any exception yields 0.
     */
    override fun getCurrentPosition(): Int {
        return try { player.currentPosition.toInt() } catch (e: Exception) { 0 }
    }

    override fun getDuration(): Int {
        return try { player.duration.toInt() } catch (e: Exception) { 0 }
    }

    override fun getElapsedTime() = playbackTimer.elapsed()

    /**
     * True only for REPEAT_MODE_ONE, the mode applyLooping sets. REPEAT_MODE_ALL would read as
     * false.
     */
    override fun isLooping(): Boolean {
        try {
            return player.repeatMode == Player.REPEAT_MODE_ONE
        } catch (e: Exception) {

        }
        return false
    }
    override fun setLooping(looping: Boolean) {
        applyLooping(looping)
    }

    /**
     * videoFormat is null until a video track is selected. In that case !! throws and the catch
     * returns 0; getVideoHeight works the same way.
     */
    override fun getVideoWidth(): Int {
        return try {
            player.videoFormat!!.width
        } catch (e: Exception) {
            0
        }
    }

    override fun getVideoHeight(): Int {
        return try {
            player.videoFormat!!.height
        } catch (e: Exception) {
            0
        }
    }

    override fun isPlaying(): Boolean {
        return try {
            player.isPlaying
        } catch (e: Exception) {
            false
        }
    }


    companion object {

        const val TAG = "ExoVideoPlayer"

    }


}
