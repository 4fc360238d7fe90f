package unnamed

import android.content.Context
import android.view.SurfaceView

/**
 * Stand-in for the video template SDK's missing TalneNorPlayer (outside code, not served by any
 * registry): plays a filled template source on a surface. The player engine is not shipped; this
 * plain stand-in only keeps what it was made with and its release listener. In src/main/java: it
 * names the tree's TalneNorSource.
 */
class TalneNorPlayer(
    val appContext: Context,
    val veEditorDir: String,
    val view: SurfaceView,
    val source: TalneNorSource
) {
    private var releaseListener: OnPlayerReleaseListener? = null

    fun setOnPlayerReleaseListener(listener: OnPlayerReleaseListener) {
        releaseListener = listener
    }

    interface OnPlayerReleaseListener {
        fun onPlayerRelease(value: String)
    }
}
