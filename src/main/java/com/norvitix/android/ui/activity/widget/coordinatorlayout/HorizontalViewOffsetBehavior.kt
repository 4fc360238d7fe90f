package com.norvitix.android.ui.activity.widget.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Behavior that lays its view out and then keeps it shifted horizontally by an offset, which
 * survives later layouts.
 */
open class HorizontalViewOffsetBehavior<V : View> : HorizontalCoordinatorLayout.Behavior<V> {
    private var view: View? = null
    private var layoutLeft = 0
    private var offsetLeft = 0

    // An offset set before the first layout, applied once the view is laid out.
    private var tempLeftRightOffset = 0

    constructor()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayoutChild(parent: HorizontalCoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        layoutChild(parent, child, layoutDirection)
        view = child
        layoutLeft = child.left
        updateOffset()
        if (tempLeftRightOffset != 0) {
            setLeftAndRightOffset(tempLeftRightOffset)
            tempLeftRightOffset = 0
        }
        return true
    }

    protected open fun layoutChild(parent: HorizontalCoordinatorLayout, child: V, layoutDirection: Int) {
        parent.onLayoutChild(child, layoutDirection)
    }

    /** Returns whether the offset changed. */
    fun setLeftAndRightOffset(offset: Int): Boolean {
        if (view == null) {
            tempLeftRightOffset = offset
            return false
        }
        if (offsetLeft == offset) {
            return false
        }
        offsetLeft = offset
        updateOffset()
        return true
    }

    fun getLeftAndRightOffset(): Int = if (view != null) offsetLeft else 0

    private fun updateOffset() {
        val v = view ?: return
        ViewCompat.offsetLeftAndRight(v, offsetLeft - (v.left - layoutLeft))
    }
}
