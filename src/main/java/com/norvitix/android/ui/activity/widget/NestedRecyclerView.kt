package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Acts as a nested-scrolling parent for vertical scrolls from inner scrolling children. The inner
 * child scrolls first, and this list takes over only when the child reports vertical distance it
 * could not consume.
 */
open class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context,
        attrs,
        defStyleAttr), androidx.core.view.NestedScrollingParent3 {

    /**
     * This view will acts as a NestedScrollingParent for the nearest [androidx.core.view.NestedScrollingChild2]
     */
    private val parentHelper: androidx.core.view.NestedScrollingParentHelper by lazy { androidx.core.view.NestedScrollingParentHelper(this) }

    /*
    Indicates the nearest [androidx.core.view.NestedScrollingChild2] that will be the target for nested scrolling.
     */
    private var nestedScrollTarget: View? = null

    /*
    indicates that nestedScrollTarget was already attempted to scroll and failed to do so
     */
    private var nestedScrollTargetWasUnableToScroll = false

    fun setDisableParentScroll(disableScroll: Boolean) {
        this.disableParentScroll = disableScroll
    }

    /**
     * Defaults to true. When false, every nested scroll is refused, so no target is recorded and
     * touch dispatch falls through to the plain RecyclerView path.
     */
    private var disableParentScroll: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (nestedScrollTarget == null) {
            return super.dispatchTouchEvent(ev)
        }

        requestDisallowInterceptTouchEvent(true)

        // Let the target scroll as much as it can by not letting parents intercept the touch event.
        // By doing so, the parent dispatchTouchEvent method will not be called at that time
        val handled = super.dispatchTouchEvent(ev)

        requestDisallowInterceptTouchEvent(false)

        // if the touch event was not handled by the target or if the target was not been able to scroll
        // then we allow parents to intercept - meaning the parent dispatchTouchEvent will be called.
        // The parent is then capable to scroll
        return if (!handled || nestedScrollTargetWasUnableToScroll) super.dispatchTouchEvent(ev) else handled
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Only vertical scrolls are accepted; a purely horizontal child scroll is refused.
        return disableParentScroll && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    /**
     * The typed overloads forward to the untyped ones, so touch and non-touch scrolls follow the
     * same rules.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return onStartNestedScroll(child, target, axes)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        // A target is recorded only for vertical scrolls; it is what dispatchTouchEvent checks.
        if (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            setTarget(target)
        }
        parentHelper.onNestedScrollAccepted(child, target, axes)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            setTarget(target)
        }
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
            dyUnconsumed: Int) {

        // The target could not consume the whole vertical scroll, so let the parents intercept the touch events.
        if (target === nestedScrollTarget && dyUnconsumed != 0) {
            // dispatchTouchEvent reads this flag to dispatch the same event a second time.
            nestedScrollTargetWasUnableToScroll = true
            target.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
            dyUnconsumed: Int, type: Int) {
        // The consumed array of the newer overload is never written, so this view reports
        // consuming nothing.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    override fun onStopNestedScroll(child: View) {
        // Clearing the target returns dispatchTouchEvent to a single plain dispatch.
        setTarget(null)
        parentHelper.onStopNestedScroll(child)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        setTarget(null)
        parentHelper.onStopNestedScroll(target, type)
    }

    /**
     * Each new target starts with the flag reset.
     */
    private fun setTarget(target: View?) {
        nestedScrollTarget = target
        nestedScrollTargetWasUnableToScroll = false
    }
}
