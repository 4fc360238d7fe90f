/*
 * Declares the contract for a preview component that handles materials on track slots. It adds
 * lifecycle, state and drawing hooks to the coordinate and slot-touch roles it inherits.
 * Implementations are attached to an activity's frame container, get slots bound, receive model
 * and time changes, and draw an overlay onto a canvas.
 */
package unnamed

import android.graphics.Canvas
import android.util.SizeF
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.preview.RefreshLevel

interface PreviewMaterialHandler : CoordinateProvider, SlotTouchHandler {
    /**
     * Defaults to true, so implementations that need no setup report ready at once.
     */
    fun isReady(): Boolean {
        return true
    }

    fun refresh()

    fun getSlotSize(slot: NLETrackSlot): SizeF

    fun onModelChanged(model: NLEModel)

    fun getPreviewState(): PreviewState

    fun setPreviewState(state: PreviewState)

    fun attachTo(
        activity: FragmentActivity,
        container: FrameLayout
    )

    fun onMaterialCoordinateChanged(
        slot: NLETrackSlot,
        x: Int,
        y: Int,
        refreshLevel: RefreshLevel? = null
    )

    fun drawOverlay(canvas: Canvas)

    fun isSlotSupported(
        track: NLETrack,
        slot: NLETrackSlot
    ): Boolean

    fun bindSlot(
        track: NLETrack,
        slot: NLETrackSlot
    )

    fun release()

    fun reset()

    fun onTimeChanged(time: Long)

}
