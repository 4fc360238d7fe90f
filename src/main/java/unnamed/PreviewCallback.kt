/*
 * Connects a preview row's waveform control to the shared MusicPlayController for one MusicItem,
 * reading the adapter's config and playing position.
 */
package unnamed

import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.components.music.widget.MusicWavePreviewContent

class PreviewCallback internal constructor(
        private val response: MusicPagingAdapter,
        private val item: MusicItem
) : MusicWavePreviewContent.getAuthRequestContext {
    /**
     * Seeks and resumes playback, then refreshes the selection and playing state at the adapter's
     * current playing position.
     */
    override fun getPercentDownloaded(position: Int) {
        MusicPlayController.instance.seekTo(position)
        MusicPlayController.instance.resume()
        response.updateSelection(response.playingPosition())
        response.notifyPlayingChanged(response.playingPosition())
    }

    /**
     * Local music plays from its uri, and otherwise the path comes from FilterType.
     */
    override fun getPercentDownloaded(): String {
        val source = response.musicListConfig
        return if (source != null && source.isLocalMusic()) {
            item.uri
        } else {
            FilterType.instance.getMusicPath(item)
        }
    }

    override fun getAuthRequestContext(): Int {
        return MusicPlayController.instance.getCurrentPosition()
    }
}
