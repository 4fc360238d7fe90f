package unnamed

import com.ss.ugc.android.editor.base.music.IMusicFetcher

/**
 * Stand-in for the video editor SDK's missing EditorConfigCenter (outside code, not served by any
 * registry): the host's editor configuration; no host sets a function bar or music config here.
 */
object EditorConfigCenter {
    private val config = Config()

    fun getConfig() = config

    class Config {
        /** The function bar's item tree; no host sets one here. */
        fun getFunctionTreeProvider(): FunctionTree.Provider? = null

        private var functionBarConfig: DefaultFunctionBarConfig? = null

        fun getFunctionBarConfig() = functionBarConfig

        /** The host's music library; none is given here, so MusicFetcherStandIn answers. */
        private val musicFetcher: IMusicFetcher = MusicFetcherStandIn()

        /** The host's music options; none is given here, so the music panels' defaults apply. */
        private val musicConfig: MusicConfig? = null

        fun getMusicFetcher() = musicFetcher

        fun getMusicConfig() = musicConfig
    }

    /** How many audios an edit may hold, and whether the music panel's pages stay put. */
    class MusicConfig(private val maxAddCount: Int, private val swipeDisabled: Boolean) {
        fun maxAddCount() = maxAddCount

        fun isSwipeDisabled() = swipeDisabled
    }
}
