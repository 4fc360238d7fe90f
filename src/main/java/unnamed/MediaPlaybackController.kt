package unnamed

/**
 * Playback of a media row's photo or video (MediaItemModel): the host binds its view into the
 * row's container, starts and pauses the video, and releases the player.
 */
interface MediaPlaybackController {
    interface MediaPlaybackHost {
        fun bind()
        fun release()
        fun startPlayback()
        fun stopPlayback()
    }
}
