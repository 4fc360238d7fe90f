/*
 * Links a PreviewFragment to a RecordPreview.Callbacks. createFragment builds the fragment with
 * fixed RecorderParams, keeps it, and registers this object as its listener. RecordPreview calls
 * forward to the stored fragment and do nothing until createFragment has run. Listener events
 * forward to the callbacks and are dropped until setCallbacks is called; the two that return a
 * value then give false.
 */
package unnamed

import android.view.SurfaceView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.dalrivio.VERecorder
import com.dalrivio.verecorder.record.PreviewFragment

class PreviewBridge : RecordPreview, PreviewListener {
    private var callbacks: RecordPreview.Callbacks? = null
    private var previewFragment: PreviewFragment? = null

    fun createFragment(): Fragment? {

        // RecordLimit is built with 120 and passed as recordLimit in the params below.
        val recordLimit = RecordLimit(120)
        // the fourth parameter keeps its default value
        val fragment = PreviewFragment.newInstance(
            RecorderParams(
                1,
                true,
                true,
                showFlash = true,
                countdown = 1,
                showBeauty = true,
                showFilter = true,
                showSticker = true,
                showSpeed = true,
                showAlbum = false,
                showMusic = false,
                recordLimit = recordLimit
            )
        )
        previewFragment = fragment
        // The fragment is kept before callbacks are attached, so later RecordPreview calls reach
        // this same instance.
        fragment!!.attachCallbacks(this)
        return fragment
    }

    /**
     * Returns true even when no fragment exists and nothing was stopped.
     */
    fun stopPreview(): Boolean {
        previewFragment?.stopRecording()
        return true
    }


    fun setCallbacks(callbacks: RecordPreview.Callbacks) {
        this.callbacks = callbacks
    }

    override fun applyRecordSettings(type: Int, timeout: Int, delay: Long, clear: Boolean) {
        previewFragment?.applyRecordSettings(type, timeout, delay, clear)
    }

    override fun setStarted(start: Boolean) {
        previewFragment?.setStarted(start)
    }

    override fun setTypeFlag(type: Boolean) {
        previewFragment?.setTypeFlag(type)
    }

    /**
     * The recorder and its views go to the callbacks' attachPreview rather than back to the
     * fragment.
     */
    override fun attachRecorder(recorder: VERecorder, surfaceView: SurfaceView?, progressView: ViewGroup) {
        callbacks?.attachPreview(recorder, surfaceView, progressView)
    }

    override fun onMessage(width: Int, height: String) {
        callbacks?.onMessage(width, height)
    }

    override fun onStateChanged(start: Boolean, frontCamera: Boolean) {
        callbacks?.onStateChanged(start, frontCamera)
    }

    override fun onRecordResult(text: String, start: Boolean, duration: Long): Boolean? {
        // Yields false when no callbacks are set or the callback returns null.
        return callbacks?.onRecordResult(text, start, duration)?: false
    }

    override fun onDurationChanged(duration: Int) {
        callbacks?.onDurationChanged(duration)
    }

    override fun canContinue(): Boolean {
        return callbacks?.canContinue()?: false
    }

    override fun setEnabledState(flag: Boolean) {
        callbacks?.setEnabledState(flag)
    }

    override fun onFlagChanged(flag: Boolean) {
        callbacks?.onFlagChanged(flag)
    }
}
