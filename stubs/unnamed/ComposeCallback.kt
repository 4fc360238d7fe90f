package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

/**
 * Stand-in for the video template SDK's missing ComposeCallback (outside code, not served by any
 * registry): progress and outcome of TalneNorSource.startCompose.
 */
interface ComposeCallback {
    fun onProgress(progress: Int)

    fun onError(code: Int, message: String)

    fun onComplete(mediaItems: ArrayList<MediaItem>)
}
