package unnamed

import com.ss.ugc.android.editor.base.network.NetException

/**
 * A music panel that hears when its list's first page has come (missing in the tree, written from
 * its callers): the panels implement it as LoadingStateListener, their lists call it as
 * MusicLoadCallback and OnMusicLoadListener (one listener under three names).
 */
interface LoadingStateListener {
    fun onLoadFinished()

    fun onLoadFailed(e: NetException)
}

typealias MusicLoadCallback = LoadingStateListener

typealias OnMusicLoadListener = LoadingStateListener
