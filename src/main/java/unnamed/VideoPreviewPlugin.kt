/*
 * Configures the preview overlay's colors and sizes and ties the plugin to an editor context taken
 * from the activity. attachTo must run first: it fills nleEditorContext, which the slot-selected
 * callback, onSlotChanged and canSelectSlot all read, and until then each skips its editor-context
 * step. onSlotChanged publishes the slot's rotation as event data, and canSelectSlot refuses
 * selection while one particular panel event is stored.
 */
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.event.PanelEvent
import com.ss.ugc.android.editor.preview.RefreshLevel

class VideoPreviewPlugin : BasePreviewPlugin() {

    /**
     * Null until attachTo runs; every use goes through ?. so earlier calls skip the editor work.
     */
    private var nleEditorContext: NLEEditorContext? = null

    // The first four flags keep their default values
    private val paramHolder = ParamHolder(
        PreviewParams(
            rectColor = OVERLAY_COLOR,
            rectWidth = lineWidth,
            scaleRectColor = OVERLAY_COLOR,
            scaleRectStrokeWidth = strokeWidth,
            scaleRectSize = handleSize,
            rotateRectColor = OVERLAY_COLOR,
            rotateRectLine = thickLine,
            updateLevel = RefreshLevel.PREVIEW_PANEL_AND_VE_SEQUENCE,
            relyOnEditorContext = true,
            podSlotSelectedCallback = {
                nleEditorContext?.SeparatorsKtinsertEventSeparatorsseparatorState1()?.let {
                    // Runs from the slot-selected callback; before attachTo the context is null
                    // and nothing is refreshed.
                    it.refresh()
                }
            })
    )

    companion object {
        private const val OVERLAY_COLOR = 0xFF10A2C5.toInt()

        // Sizes are converted from dp to pixels once, when the companion object is initialized.
        private val thickLine = DensityUtils.dp2px(3.0f)
        private val strokeWidth = DensityUtils.dp2px(1.5f)
        private val handleSize = DensityUtils.dp2px(44f)
        private val lineWidth = DensityUtils.dp2px(1.5f)
    }

    override fun attachTo(activity: FragmentActivity, layout: FrameLayout) {
        // The base attachment runs before the context is obtained and the holder is registered.
        super.attachTo(activity, layout)
        nleEditorContext = EditorContextProvider.obtain(activity)
        registerHolder(paramHolder)
    }

    override fun onSlotChanged(
        nleTrack: NLETrack,
        nleTrackSlot: NLETrackSlot,
        index: Int
    ): Boolean {
        val result = super.onSlotChanged(nleTrack, nleTrackSlot, index)
        // toInt truncates and % keeps the sign, then the angle is negated: rotation 450.7 gives
        // 450, then 90, then -90; rotation -30.0 gives -30, then 30.
        var rotateAngle: Int = nleTrackSlot.rotation.toInt() % 360
        rotateAngle = -rotateAngle
        nleEditorContext?.let { editorContext ->
            val value = ValueEvent(        //转为String类型
                true,
                rotateAngle.toString()
            )
            // The same angle is published twice: as a string inside a ValueEvent here, and as a
            // raw Int under "current_rotate_degree" below.
            editorContext.setEventData("update_rotate_degree", value)
        }
        nleEditorContext?.let { editorContext ->
            editorContext.setEventData(
                "current_rotate_degree",
                rotateAngle
            )
        }
        // The base class's result is returned unchanged; the published event data does not affect
        // it.
        return result
    }

    override fun canSelectSlot(
        nleTrack: NLETrack,
        nleTrackSlot: NLETrackSlot
    ): Boolean {
        nleEditorContext?.let { editorContext ->
            editorContext.getEventData("panel_operation_event")?.let {
                // A stored value that is not a PanelEvent makes this cast throw.
                val event = it as PanelEvent
                // Selection is refused only when percentDownloaded equals VIDEO_MASK and
                // jsHierarchy equals OPEN; any other event, or no stored event, falls back to the
                // base rule.
                return when {
                    event.percentDownloaded != PanelEvent.Panel.VIDEO_MASK || event.jsHierarchy != PanelEvent.State.OPEN ->
                        super.canSelectSlot(nleTrack, nleTrackSlot)
                    else -> false
                }
            }
        }
        return super.canSelectSlot(nleTrack, nleTrackSlot)
    }

}
