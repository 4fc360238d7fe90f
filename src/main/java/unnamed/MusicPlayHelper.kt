/*
 * Picks a playback source for a MusicItem and forwards player controls to MusicPlayerManager. play
 * uses the item's uri, a download URL or the preview URL, then passes it to load along with the
 * item id and callbacks. The remaining methods delegate directly or read the shared media player.
 */
package unnamed

import com.ss.ugc.android.editor.base.data.MusicItem

object MusicPlayHelper {

    fun play(
        item: MusicItem,
        useLoadUri: Boolean,
        onDownloadResult: (Boolean) -> Unit,
        onProgress: ((Int, Int) -> Unit)?,
        onComplete: () -> Unit = {}
    ) {
        val dataItem = if (useLoadUri) {
            item.uri
        } else {
            if (MusicDownloader.isNeedDownload(item)) {
                MusicDownloader.getDownloadUrl(item)
            } else {
                item.previewUrl
            }
        }
        // When the chosen source is null, load is never called, so none of the callbacks fire.
        dataItem?.let {
            MusicPlayerManager.load(
                item.id,
                it,
                onDownloadResult = onDownloadResult,
                onProgress = onProgress,
                onComplete = onComplete
            )
        }
    }

    fun pause() {
        MusicPlayerManager.pause()
    }

    fun resume() {
        MusicPlayerManager.play()
    }

    fun stop() {
        MusicPlayerManager.stop()
    }

    fun seekTo(position: Int) {
        MusicPlayerManager.getMediaPlayer()?.seekTo(position)
    }

    /**
     * True only when the item's id counts as downloaded and the player reports playing; a null
     * player gives false.
     */
    fun isPlaying(id: MusicItem): Boolean = MusicPlayerManager.isDownloaded(id.id) &&
        MusicPlayerManager.getMediaPlayer()?.isPlaying == true

    fun isDownloaded(id: Long): Boolean = MusicPlayerManager.isDownloaded(id)

    /**
     * Returns 0 when there is no player or when reading the position throws.
     */
    fun currentPosition() = try {
        MusicPlayerManager.getMediaPlayer()?.currentPosition ?: 0
    } catch (e: Exception) {
        0
    }

    fun duration() = try {
        MusicPlayerManager.getMediaPlayer()?.duration ?: 0
    } catch (e: Exception) {
        0
    }

    fun release() {
        MusicPlayerManager.reset()
    }
}
