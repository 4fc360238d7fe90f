package unnamed

import android.content.Context

/**
 * Stand-in for the video template SDK's missing VideoComposer (outside code, not served by any
 * registry): the engine that resizes and reverses clips before a template is filled. The engine is
 * not shipped; this plain stand-in composes nothing and reports so.
 */
class VideoComposer private constructor() {
    interface Listener {
        fun onProgress(progress: Int)
        fun onSuccess(results: List<ComposeInput>)
        fun onError(error: ComposeError)
        fun onCancel()
    }

    fun compose(context: Context, reverses: List<Boolean>, inputs: List<ComposeInput>, listener: Listener) {
        listener.onError(ComposeError(-1, "video composer not available"))
    }

    fun cancel() {
    }

    companion object {
        val instance = VideoComposer()
    }
}
