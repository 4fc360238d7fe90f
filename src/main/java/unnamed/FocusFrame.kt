package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The recorder preview's tap-to-focus frame: a square drawn around the tapped point, added to the
 * parent on first use. While it shows, a one-finger vertical drag moves an exposure level
 * (0..100, back to 50 at each tap; down raises it) and reports it; the frame hides itself
 * [HIDE_DELAY_MS] after the last tap or drag.
 */
class FocusFrame(context: Context, private val parent: ViewGroup) {
    interface OnLevelChangedListener {
        fun onChanged(level: Int)
    }

    private var listener: OnLevelChangedListener? = null
    private var level = 50
    private var lastY = 0f
    private val size = (72 * context.resources.displayMetrics.density).toInt()

    private val frame = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * resources.displayMetrics.density
            color = Color.YELLOW
        }

        override fun onDraw(canvas: Canvas) {
            val inset = paint.strokeWidth / 2
            canvas.drawRect(inset, inset, width - inset, height - inset, paint)
        }
    }.apply { visibility = View.GONE }

    private val hideTask = Runnable { frame.visibility = View.GONE }

    fun setOnLevelChangedListener(listener: OnLevelChangedListener?) {
        this.listener = listener
    }

    fun show(x: Int, y: Int) {
        if (frame.parent == null) parent.addView(frame, FrameLayout.LayoutParams(size, size))
        frame.translationX = (x - size / 2).toFloat()
        frame.translationY = (y - size / 2).toFloat()
        level = 50
        frame.visibility = View.VISIBLE
        scheduleHide()
    }

    fun reset() {
        frame.removeCallbacks(hideTask)
        frame.visibility = View.GONE
        level = 50
    }

    fun handleTouchEvent(event: MotionEvent) {
        if (frame.visibility != View.VISIBLE) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                // The parent's full height spans the whole 0..100 range.
                val step = ((event.y - lastY) * 100 / parent.height.coerceAtLeast(1)).toInt()
                if (step != 0) {
                    lastY = event.y
                    level = (level + step).coerceIn(0, 100)
                    listener?.onChanged(level)
                    scheduleHide()
                }
            }
        }
    }

    private fun scheduleHide() {
        frame.removeCallbacks(hideTask)
        frame.postDelayed(hideTask, HIDE_DELAY_MS)
    }

    companion object {
        const val HIDE_DELAY_MS = 2000L
    }
}
