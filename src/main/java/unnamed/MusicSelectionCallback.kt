package unnamed

import com.ss.ugc.android.editor.base.data.MusicItem

/**
 * Callbacks for picking or clearing a music item, changing its range and toggling mute.
 */
interface MusicSelectionCallback {
    fun onMusicSelected(isSelected: Boolean, musicItem: MusicItem)
    fun onSelectionCleared()
    fun onRangeChanged(start: Int, end: Int)
    fun onMuteChanged(music: Boolean)
}
