/*
 * Declares the callbacks a video recorder screen receives: recording info and mirror and pause
 * changes. The nested PreviewCallbacks adds camera capability changes, errors, saved files and
 * attaching the preview to a VERecorder with its views.
 */
package unnamed

import android.view.SurfaceView
import android.view.ViewGroup
import com.ss.android.dalrivio.VERecorder

interface VideoRecorderCallbacks {
    fun onInfo(what: Int, extra: Int, time: Long, finished: Boolean)

    fun onMirrorChanged(mirrorEnabled: Boolean)

    fun onPausedChanged(paused: Boolean)

    interface PreviewCallbacks {
        companion object {
            /**
             * These are distinct constants 1 to 4, reachable as PreviewCallbacks.MODE_AUTO and so
             * on without an implementing instance.
             */
            const val MODE_AUTO = 1
            const val MODE_FIXED = 2
            const val MODE_CONTINUOUS = 3
            const val MODE_OFF = 4
        }

        fun onError(code: Int, message: String)

        fun onStateChanged(newState: Int)

        fun onZoomChanged(zoomSupported: Boolean)

        fun onFocusChanged(focusSupported: Boolean, autoFocusSupported: Boolean)

        fun onTorchChanged(torchSupported: Boolean)

        fun onFileSaved(path: String, finished: Boolean, duration: Long): Boolean

        fun isRecording(): Boolean

        fun attachPreview(recorder: VERecorder, parentView: SurfaceView, titleParent: ViewGroup)
    }
}
