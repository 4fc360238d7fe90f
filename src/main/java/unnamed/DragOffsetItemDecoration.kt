/*
 * Item decoration that gives each item except the last a fixed inset, and turns vertical drags at
 * either scroll end into a changing bottom inset. The first getItemOffsets call converts three dp
 * sizes to pixels and attaches a touch listener. After that, the listener rewrites bottom on each
 * move and invalidates the decorations, so getItemOffsets applies the new value. On release,
 * bottom resets to the small offset, and the list scrolls to its last item if it was already at
 * its end.
 */
package unnamed

import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belritec.util.Log

class DragOffsetItemDecoration constructor(val left: Int = 0, val top: Int = 0,
                                     val right: Int = 0, var bottom: Int = 0) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    private var startY = 0f
    private var dragDelta = 0f
    private var offsetSmall = 0
    private var offsetMedium = 0
    private var offsetLarge = 0
    /**
     * Guards the one-time setup, which needs a view's resources and the parent RecyclerView;
     * neither is available in the constructor.
     */
    private var firstDraw = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (firstDraw) {
            // All three offsets are negative pixel values, so a bottom inset taken from them pulls
            // the following item up over the current one.
            offsetSmall = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, view.resources.displayMetrics).toInt()
            offsetMedium = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, view.resources.displayMetrics).toInt()
            offsetLarge = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53f, view.resources.displayMetrics).toInt()
            attachTouchListener(parent)
            firstDraw = false
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The last item and views with no adapter position keep the zero offsets from super, so
        // the dragged bottom inset only applies between items.
        if (childAdapterPosition != RecyclerView.NO_POSITION
                && childAdapterPosition != parent.adapter?.itemCount?.minus(1)) {
            outRect.set(left, top, right, bottom)
        }
    }

    private fun attachTouchListener(recycler: androidx.recyclerview.widget.RecyclerView) {
        recycler.addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = e.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The delta is measured from the previous move, or from the ACTION_DOWN
                        // point for the first move.
                        dragDelta = e.rawY - startY
                        startY = e.rawY
                        // Dragging down at the top raises bottom, capped at offsetMedium. Dragging
                        // up at the end lowers it, floored at offsetLarge. For example, bottom -50
                        // with a delta of 30 becomes min(-20, offsetMedium).
                        if (dragDelta > 0) {
                            if (!rv.canScrollVertically(-1)) {
                                bottom = minOf((bottom + dragDelta).toInt(), offsetMedium)
                                rv.invalidateItemDecorations()
                            }
                        } else if (dragDelta < 0) {
                            if (!rv.canScrollVertically(1)) {
                                bottom = maxOf((bottom + dragDelta).toInt(), offsetLarge)
                                rv.invalidateItemDecorations()
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val isBottom = !rv.canScrollVertically(1)
                        bottom = offsetSmall
                        rv.invalidateItemDecorations()
                        if (isBottom) {
                            // Posted so that the scroll runs later, after the relayout requested
                            // by invalidateItemDecorations.
                            rv.post {
                                scrollToLast(rv)
                            }
                        }
                    }
                }
                // Returning false never claims the gesture, so the RecyclerView keeps scrolling
                // normally while the inset changes.
                return false
            }

            private fun scrollToLast(view: androidx.recyclerview.widget.RecyclerView) {
                try {
                    // With a missing or empty adapter, lastIndex is -1; any exception from the
                    // scroll is logged, not rethrown.
                    val lastIndex = (view.adapter?.itemCount ?: 0) - 1
                    view.scrollToPosition(lastIndex)
                } catch (e: Exception) {
                    Log.e("", e)
                }
            }

            override fun onTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
    }
}
