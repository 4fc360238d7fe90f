/*
 * Declares the video player operations: data source, surface and config setup, playback control,
 * looping and volume, and queries for size, position, duration and buffering.
 */
package unnamed

import android.view.Surface

interface VideoPlayer {
    fun getVideoHeight(): Int

    fun setDataSource(value: String)

    fun setLooping(value: Boolean)

    fun seekTo(value: Int)

    fun getBufferPercentage(): Int

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun isPlaying(): Boolean

    fun isLooping(): Boolean

    fun setConfig(builder: PlayerConfig)

    fun pause()

    fun setSurface(surface: Surface)

    fun isPrepared(): Boolean
    fun release()
    fun stop()
    fun setVolume(value: Int)
    fun start()
    fun getVideoWidth(): Int
}
