/*
 * Declares what a track layer implements: binding a surface under a lifecycle, sizing, setting
 * models, switching slots, change callbacks and release.
 */
package unnamed

import android.content.Context
import android.view.SurfaceView

import androidx.lifecycle.Lifecycle

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

interface TrackLayer {
    fun attachSurface(surfaceView: SurfaceView, lifecycle: Lifecycle)
    /**
     * Returns an NLEModel; needReLayout and leanMode default to true when callers omit them.
     */
    fun switchSlot(context: Context, slot: NLETrackSlot, model: NLEModel, needReLayout: Boolean = true, leanMode: Boolean = true): NLEModel
    fun reset()
    fun setSize(width: Int, height: Int)
    fun setModel(model: NLEModel)
    fun setOnChanged(listener: () -> Unit)
    fun release()
}
