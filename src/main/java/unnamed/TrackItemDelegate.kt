/*
 * Adapts TrackCallbacks onto a track item view supplied by the subclass, forwarding most calls
 * straight to the view from getItemView. Only the dragging flag is held here; selection, clipping,
 * colours and segment live on the view. drawUnderline renders that view into a clipped, translated
 * region of another canvas.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

abstract class TrackItemDelegate<ItemView>(protected val context: Context) :
    TrackCallbacks
        where ItemView : View,
              ItemView : TrackItem {
    protected abstract fun getItemView(): ItemView

    private val clipRect = RectF()
    val isDragging get() = dragging

    // Volatile so a write from one thread is visible to readers of isDragging on another; only
    // isDragging reads it.
    @Volatile
    private var dragging = false
    override fun setDrawDivider(drawDivider: Boolean) {
        getItemView().setDrawDivider(drawDivider)
    }

    override fun setClipping(isClipping: Boolean) {
        getItemView().setClipping(isClipping)
    }

    override fun setDragging(isDragging: Boolean) {
        dragging = isDragging
    }

    override fun setSelected(isSelected: Boolean) {
        getItemView().setItemSelected(isSelected)
        // Deselecting also zeroes the clip range that drawUnderline sets.
        if (!isSelected) {
            getItemView().setClipLeft(0.0f)
            getItemView().setClipLength(0.0f)
        }
    }

    override fun setTimelineScale(scale: Float) {
        getItemView().setTimelineScale(scale)
    }

    override val trackView: ItemView
        get() = getItemView()

    override fun removeFromParent() {
        val view = getItemView()
        val parent: ViewGroup? = view.parent as? ViewGroup
        // Does nothing if the view is detached or its parent is not a ViewGroup.
        parent?.removeView(view)
    }

    override fun getBgColor(): Int {
        return getItemView().getBgColor()
    }

    override fun setBgColor(color: Int) {
        getItemView().setBgColor(color)
    }

    override fun setBgRadius(radius: Int) {
        getItemView().setBgRadius(radius)
    }

    override fun setSegment(obtainedSegment: NLETrackSlot) {
        getItemView().setSegment(obtainedSegment)
    }

    override fun setBgAlpha(alpha: Int) {
        getItemView().setBgAlpha(alpha)
    }

    override fun showDivider() {
        getItemView().setDrawDivider(true)
    }

    override fun drawUnderline(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipLeft: Float,
        clipLength: Float
    ) {
        getItemView().setClipLeft(clipLeft)
        getItemView().setClipLength(clipLength)
        canvas.save()
        // Indexed-set syntax for clipRect.set(left, top, right, bottom).
        clipRect[left, top, right] = bottom
        canvas.clipRect(clipRect)
        // Moves the origin to the region's corner so the view draws in its own coordinates;
        // restore then undoes both the clip and the translation.
        canvas.translate(left, top)
        getItemView().drawTrack(canvas)
        canvas.restore()
    }

}
