package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Stand-in for the video editor SDK's missing PreviewPanel (outside code, not served by any
 * registry): the editor's preview, a surface in its container with the helper frames of each
 * material kind over it, the model and play position it shows, the selected slot, and the touches
 * on it. No engine draws on the surface (see NLEEditorContext), and the frames draw nothing.
 */
class PreviewPanel private constructor(
    private val activity: FragmentActivity,
    editor: NLEEditor?,
    private val frames: Map<String, TenorHelperViewFactory>
) {
    private var surfaceView: SurfaceView? = null
    private var gestureListener: PreviewGestureListener? = null
    var model: NLEModel? = editor?.model
        private set
    var position = 0L
        private set
    var activeFrame: TenorHelperViewFactory? = null
        private set
    var selectedSlot: NLETrackSlot? = null
        private set

    /** Puts the preview's surface into the container; touches on it go to the gesture listener. */
    @SuppressLint("ClickableViewAccessibility")
    fun setContainer(containerId: Int) {
        val surface = SurfaceView(activity)
        surface.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> gestureListener?.onTouchUp(event) ?: false
                MotionEvent.ACTION_MOVE -> gestureListener?.onTouchMove(event) ?: false
                else -> gestureListener != null
            }
        }
        activity.findViewById<ViewGroup>(containerId)
            .addView(surface, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        surfaceView = surface
    }

    fun getSurfaceView(): SurfaceView? = surfaceView

    fun setActiveFrame(type: String) {
        activeFrame = frames[type]
    }

    fun setGestureListener(listener: PreviewGestureListener) {
        gestureListener = listener
    }

    fun updateModel(model: NLEModel) {
        this.model = model
    }

    fun updatePosition(position: Long) {
        this.position = position
    }

    fun selectSlot(track: NLETrack, slot: NLETrackSlot) {
        selectedSlot = slot
    }

    fun clearSelection() {
        selectedSlot = null
    }

    class Builder {
        private var editor: NLEEditor? = null
        private var activity: FragmentActivity? = null
        private val frames = HashMap<String, TenorHelperViewFactory>()

        fun setEditor(editor: NLEEditor) = apply { this.editor = editor }

        fun addFrame(type: String, frame: TenorHelperViewFactory) = apply { frames[type] = frame }

        fun bindActivity(activity: FragmentActivity) = apply { this.activity = activity }

        fun build() = PreviewPanel(activity!!, editor, frames)
    }
}
