/*
 * Declares what a player view must provide: its View, playback positions and durations as nullable
 * ints, and handlers for play state, time updates, undo/redo enabling and visibility.
 */
package unnamed

import android.view.View

import com.ss.ugc.android.editor.components.base.console.PlayViewState

interface PlayerViewController {
    fun getPlayerView(): View
    fun currentDuration(): Int?
    fun videoDuration(): Int?
    fun updatePlayViewState(playViewState: PlayViewState)
    /**
     * totalMs defaults to null, so callers may pass only the current time.
     */
    fun onTotalPlayTimeChanged(currentMs: Long, totalMs: Long?=null)
    fun onCurrentPlayTimeChanged(currentMs: Long, totalMs: Long?=null)
    fun setControlsEnabled(undoEnabled: Boolean, redoEnabled: Boolean)
    fun setPlayerViewVisible(view: View, isVisible: Boolean)

    fun startTime():Int?
    fun currentIndex():Int?
    fun totalDuration():Int?
    fun volumeLevel():Int?
    fun availableTracks():List<Int>
}
