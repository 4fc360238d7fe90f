/*
 * Places a scrolling view to the right of the header that findFirstDependency picks, so that the
 * view moves with the header's right edge. onMeasureChild sizes the view from the parent width,
 * the header's measured width and getScrollRange. layoutChild places it by gravity in a region
 * that starts at the header's right edge, pulls it left by getOverlapPixelsForOffset, and records
 * the remaining gap for getHorizontalLayoutGap. Without a header, both fall back to the parent's
 * default measuring and layout.
 */
package com.norvitix.android.ui.activity.widget.coordinatorlayout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.GravityCompat

/**
 * Behavior for a scrolling view laid out to the right of a header (the first dependency that
 * [findFirstDependency] picks), overlapping it by up to [overlayLeft] pixels.
 */
abstract class HorizontalHeaderScrollingViewBehavior : HorizontalViewOffsetBehavior<View> {
    /**
     * Scratch rects reused on each layout pass; tempRect1 holds the area the child may take and
     * tempRect2 the spot that gravity picks inside it.
     */
    val tempRect1 = Rect()
    private val tempRect2 = Rect()
    private var horizontalLayoutGap = 0
    /**
     * Set through setOverlayLeft and read by getOverlapPixelsForOffset.
     */
    private var mOverlayLeft = 0

    /** The pixels by which the view overlaps its header. */
    val overlayLeft: Int
        get() = mOverlayLeft

    constructor()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setOverlayLeft(overlayLeft: Int) {
        mOverlayLeft = overlayLeft
    }

    override fun onMeasureChild(parent: HorizontalCoordinatorLayout, child: View, parentWidthMeasureSpec: Int,
                                widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val childLpWidth = child.layoutParams.width
        // Only MATCH_PARENT and WRAP_CONTENT widths are sized here; a fixed width, or a missing
        // header, returns false and leaves measuring to the parent.
        if (childLpWidth == ViewGroup.LayoutParams.MATCH_PARENT || childLpWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val header = findFirstDependency(parent.getDependencies(child)) ?: return false
            var availableWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec)
            // A spec whose size is 0, as an unspecified spec may give, falls back to the parent's
            // current width.
            if (availableWidth == 0) {
                availableWidth = parent.width
            }
            // The view takes the room beside the header plus the header's scroll range.
            val width = availableWidth - header.measuredWidth + getScrollRange(header)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
                    if (childLpWidth == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST)
            parent.onMeasureChild(child, widthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
            return true
        }
        return false
    }

    override fun layoutChild(parent: HorizontalCoordinatorLayout, child: View, layoutDirection: Int) {
        val header = findFirstDependency(parent.getDependencies(child))
        if (header == null) {
            super.layoutChild(parent, child, layoutDirection)
            horizontalLayoutGap = 0
            return
        }
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        val available = tempRect1
        // The region starts at the header's right edge and is as wide as the parent, so it slides
        // along when the header moves.
        available.set(header.right + lp.leftMargin, parent.paddingTop + lp.topMargin,
                parent.width + header.right - parent.paddingRight - lp.rightMargin,
                parent.height - parent.paddingBottom - lp.bottomMargin)
        val out = tempRect2
        val gravity = if (lp.gravity == Gravity.NO_GRAVITY) GravityCompat.START or Gravity.TOP else lp.gravity
        GravityCompat.apply(gravity, child.measuredWidth, child.measuredHeight, available, out, layoutDirection)
        val overlap = getOverlapPixelsForOffset(header)
        // Example: a header right edge at 300, a left margin of 16 and start gravity give out.left
        // 316. An overlap of 40 lays the child out at 276, while the recorded gap stays 16.
        child.layout(out.left - overlap, out.top, out.right - overlap, out.bottom)
        horizontalLayoutGap = out.left - header.right
    }

    /**
     * The default ratio of 1 applies the whole overlayLeft.
     */
    open fun getOverlapRatioForOffset(header: View): Float = 1f

    /**
     * The ratio times overlayLeft is truncated and clamped to 0..overlayLeft. With an overlayLeft
     * of 40, a ratio of 0.5 gives 20 and a ratio of 1.5 gives 40.
     */
    fun getOverlapPixelsForOffset(header: View): Int =
            if (mOverlayLeft == 0) 0 else MathUtils.clamp((getOverlapRatioForOffset(header) * mOverlayLeft).toInt(), 0, mOverlayLeft)

    /**
     * Picks the header from the views the parent lists as this child's dependencies, or null if
     * there is none.
     */
    abstract fun findFirstDependency(views: List<View>): View?

    open fun getScrollRange(v: View): Int = v.measuredWidth

    fun getHorizontalLayoutGap(): Int = horizontalLayoutGap
}
