/*
 * Sealed playback state whose VideoPlayStatus carries the data, the played duration and an error
 * flag.
 */
package unnamed

sealed class VideoPlayState<out DATA> {

    /**
     * [data] 播放的视频改变时，这个值也应该改变
     */
    data class VideoPlayStatus<out DATA>(
        val data: DATA,
        val playedDuration: Int,
        val errorOccurred: Boolean
    ): VideoPlayState<DATA>()
}
