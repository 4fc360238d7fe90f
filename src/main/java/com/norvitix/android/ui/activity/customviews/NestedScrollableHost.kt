package com.norvitix.android.ui.activity.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Wraps a scrollable child placed inside a ViewPager2. While the child can still scroll along the pager's
 * orientation, the parent pager is kept from intercepting the touch events.
 */
class NestedScrollableHost : FrameLayout {

    private var parentViewPager: ViewPager2? = null
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var initialX = 0.toFloat()
    private var initialY = 0.toFloat()

    fun setParentViewPager(vp: ViewPager2?) {
        parentViewPager = vp
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negated because a positive delta (finger moving right or down) brings earlier content
        // into view. Example: delta 1f gives direction -1, which asks whether the child can scroll
        // toward its start.
        val direction = -delta.toInt()
        return when (orientation) {
            // Only the first child is checked, so this view needs at least one child.
            0 -> getChildAt(0).canScrollHorizontally(direction)
            1 -> getChildAt(0).canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // The result always comes from super. This view only toggles whether parents may intercept
        // and never takes the gesture itself.
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // With no pager set, touch events pass through unchanged.
        val orientation = parentViewPager?.orientation ?: return

        // Nothing to do if the child can't scroll along the pager's orientation
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            // Blocks every parent from intercepting until a move shows the gesture's direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts half. Example with a horizontal pager: dx 40
            // and dy 25 scale to 20 and 25, so the gesture counts as perpendicular.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the scaled movement mostly runs across the pager's axis.
                if (isVpHorizontal == scaledDy > scaledDx) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(
                            orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
    }
}
