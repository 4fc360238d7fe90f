/*
 * A LayoutDrawer whose draw, progress and gesture callbacks are all empty; only setDrawItem
 * reaches the base class.
 */
package unnamed

import android.graphics.Canvas
import android.widget.FrameLayout

class EmptyLayoutDrawer(frameLayout: FrameLayout, extension: LayoutDrawerConfig) : LayoutDrawer(frameLayout, extension) {
    override fun onDraw(canvas: Canvas) {}
    override fun onStart() {}

    /**
     * The base class still receives the item.
     */
    override fun setDrawItem(drawable: DrawItem?) {
        super.setDrawItem(drawable)
    }

    override fun onScale(scale: Float) {}

    override fun onProgress(progress: Float) {}

    override fun onMove(x: Float, y: Float) {}

    override fun onOffset(dx: Float, dy: Float) {}

    override fun onFinish() {}
}
