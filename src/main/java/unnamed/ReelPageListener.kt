package unnamed

/**
 * A page of the reel pager as its host drives it: getPercentDownloaded resumes the page when it
 * is selected, pauseVideo and unmuteVideo act on its player, resetViewState returns its image
 * state to the initial one.
 */
interface ReelPageListener {
    fun getPercentDownloaded()

    fun pauseVideo()

    fun unmuteVideo()

    fun resetViewState()
}
