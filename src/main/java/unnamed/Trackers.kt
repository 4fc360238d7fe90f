/*
 * Declares callbacks for recording state, muting, pausing, flash and capture, and for attaching a
 * VERecorder together with its surface and container.
 */
package unnamed

import android.view.SurfaceView
import android.view.ViewGroup
import com.ss.android.dalrivio.VERecorder

interface Trackers {
    fun isRecording(): Boolean

    fun onStateChanged(code: Int)

    fun onStateChangedWithDesc(code: Int, desc: String?)

    fun attachRecorder(recorder: VERecorder?, surfaceView: SurfaceView?, container: ViewGroup?)

    fun setMuted(muted: Boolean)

    fun onPaused(paused: Boolean)

    fun onFlashChanged(manual: Boolean, torch: Boolean)

    /**
     * time defaults to 0 when omitted. The result is nullable, so an implementation can return
     * null as well as true or false.
     */
    fun onShotOrRecord(path: String?, isMv: Boolean, time: Long = 0): Boolean?

    companion object {
        const val STATE_1: Int = 1
        const val STATE_2: Int = 2
        const val STATE_3: Int = 3
        const val STATE_4: Int = 4
    }
}
