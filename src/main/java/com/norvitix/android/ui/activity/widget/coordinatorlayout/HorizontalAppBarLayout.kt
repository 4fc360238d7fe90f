package com.norvitix.android.ui.activity.widget.coordinatorlayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.core.math.MathUtils
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

@HorizontalCoordinatorLayout.DefaultBehavior(HorizontalAppBarLayout.Behavior::class)
class HorizontalAppBarLayout : LinearLayout {

    /**
     * Interface definition for a callback to be invoked when an [HorizontalAppBarLayout]'s
     * children move.
     */
    interface OnOffsetChangedListener {
        /**
         * Called when the horizontal offset of an [HorizontalAppBarLayout]'s children changes.
         *
         * @param appBarLayout The [HorizontalAppBarLayout] which offset has changed.
         * @param verticalOffset The horizontal offset in pixels.
         */
        fun onOffsetChanged(appBarLayout: HorizontalAppBarLayout, verticalOffset: Int)
    }

    /**
     * LayoutParams that allows you to control how the children of an [HorizontalAppBarLayout]
     * behave during scrolling.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        var scrollFlags = SCROLL_FLAG_SCROLL

        var scrollInterpolator: Interpolator? = null

        @CollapseMode
        var collapseMode = COLLAPSE_MODE_OFF

        var parallaxMultiplier = 0.5f

        /**
         * Parameters that define how the children of a `HorizontalAppBarLayout` should
         * behave when the [HorizontalHeaderScrollingViewBehavior] associated with the
         * `View` scrolls.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ScrollFlags

        @Retention(AnnotationRetention.SOURCE)
        annotation class CollapseMode;

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, R.styleable.AppBarLayout_Layout)
            // Scroll flags default to 0 when inflated without the attribute, so such a child does
            // not scroll; the property default only applies to the other constructors.
            scrollFlags = a.getInt(0, 0)
            if (a.hasValue(1)) {
                scrollInterpolator = AnimationUtils.loadInterpolator(c,
                        a.getResourceId(1, 0)
                )
            }

            val a2 = c.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarLayout_Layout)
            collapseMode = a2.getInt(
                    0, COLLAPSE_MODE_OFF
            )
            parallaxMultiplier = a2.getFloat(
                    1,
                    0.5f
            )
            a.recycle()
            a2.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)

        constructor(source: LinearLayout.LayoutParams?) : super(source)

        /**
         * Only scroll flags and interpolator are copied; collapse mode and parallax multiplier
         * take their defaults.
         */
        constructor(source: LayoutParams) : super(source) {
            scrollFlags = source.scrollFlags
            scrollInterpolator = source.scrollInterpolator
        }

        val isCollapsible: Boolean
            get() {
                // Collapsible needs the scroll bit plus exit until collapsed or enter always
                // collapsed.
                return (scrollFlags and SCROLL_FLAG_SCROLL) == SCROLL_FLAG_SCROLL
                        && scrollFlags and COLLAPSIBLE_FLAGS != 0
            }

        companion object {
            const val COLLAPSE_MODE_OFF = 0

            const val COLLAPSE_MODE_PIN = 1

            const val COLLAPSE_MODE_PARALLAX = 2

            /**
             * Enable horizontal scrolling on the view. Views without this flag end the scroll range,
             * so views after them can not scroll.
             */
            const val SCROLL_FLAG_SCROLL = 0x1

            /**
             * Upon a scroll ending, if the view is only partially visible then it will be snapped to
             * its closest edge.
             */
            const val SCROLL_FLAG_SNAP = 0x10

            /**
             * When exiting (scrolling off screen) the view will be scrolled until it is 'collapsed'. The
             * collapsed width is defined by the view's minimum width.
             *
             * @see ViewCompat.getMinimumWidth
             */
            const val SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2

            /**
             * When entering (scrolling on screen) the view will scroll on any scroll movement,
             * regardless of whether the scrollable content has been scrolled to its end.
             */
            const val SCROLL_FLAG_ENTER_ALWAYS = 0x4

            /**
             * An additional flag for `#SCROLL_FLAG_ENTER_ALWAYS`: only the view's minimum width
             * enters on a nested pre-scroll.
             *
             * @see .SCROLL_FLAG_ENTER_ALWAYS
             */
            const val SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 0x8

            /** Flags which make a scrolling view collapsible. */
            const val COLLAPSIBLE_FLAGS = SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED

            const val FLAG_QUICK_RETURN = (SCROLL_FLAG_SCROLL
                    or SCROLL_FLAG_ENTER_ALWAYS)

            const val FLAG_SNAP = SCROLL_FLAG_SCROLL or SCROLL_FLAG_SNAP
        }
    }

    /**
     * Behavior designed for use with [HorizontalAppBarLayout] instances. Its main function is
     * to move [HorizontalAppBarLayout] instances so that it overlaps any scrolling sibling
     * using [HorizontalHeaderScrollingViewBehavior].
     */
    open class Behavior : HorizontalHeaderBehavior<HorizontalAppBarLayout> {
        private var mOffsetAnimator: ValueAnimator? = null
        /**
         * Difference between the uninterpolated and interpolated offsets; read by
         * ScrollingViewBehavior, so it is not private.
         */
        var mOffsetDelta = 0
        private var mOffsetToChildIndexOnLayout = INVALID_POSITION
        private var mOffsetToChildIndexOnLayoutIsMinWidth = false
        private var mOffsetToChildIndexOnLayoutPerc = 0f
        private var mOnDragCallback: DragCallback? = null
        private var mLastNestedScrollingChildRef: WeakReference<View>? = null
        private var mSkipNextStop = false

        // -1 while no nested scroll is in progress
        private var mStartedScrollType = -1

        /**
         * A [Parcelable] implementation for [Behavior].
         */
        protected class SavedState : AbsSavedState {
            var firstVisibleChildIndex = 0
            var firstVisibleChildPercentageShown = 0f
            var firstVisibleChildAtMinimumWidth = false

            /**
             * Fields are read in the same order writeToParcel writes them.
             */
            constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
                firstVisibleChildIndex = source.readInt()
                firstVisibleChildPercentageShown = source.readFloat()
                firstVisibleChildAtMinimumWidth = source.readByte().toInt() != 0
            }

            constructor(superState: Parcelable) : super(superState)

            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeInt(firstVisibleChildIndex)
                dest.writeFloat(firstVisibleChildPercentageShown)
                dest.writeByte((if (firstVisibleChildAtMinimumWidth) 1 else 0).toByte())
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        constructor()

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        override fun onStartNestedScroll(
                parent: HorizontalCoordinatorLayout,
                abl: HorizontalAppBarLayout,
                directTargetChild: View,
                target: View,
                nestedScrollAxes: Int,
                type: Int
        ): Boolean {
            val started: Boolean
            // A new nested scroll arrived before the previous one stopped. The previous one is
            // finished here, snapping if needed, and the stop call that follows for it is then
            // skipped so it cannot end the new scroll.
            if (mStartedScrollType != -1) {
                onStopNestedScroll(parent, abl, target, mStartedScrollType)
                mSkipNextStop = true
            }
            // Starts only for horizontal scrolls, when there is something to scroll, and when the
            // space beside the scrolling target is no wider than this layout. Example: parent
            // 1080, target 900, layout 200 gives 180 <= 200, so it starts.
            val started1 = nestedScrollAxes and View.SCROLL_AXIS_HORIZONTAL != 0 && abl.hasScrollableChildren() && parent.width - directTargetChild.width <= abl.width
            started = started1
            if (started) {
                mStartedScrollType = type
                val animator = mOffsetAnimator
                animator?.cancel()
            }
            // Cleared so canDragView does not consult the target of an earlier scroll while this
            // one runs.
            mLastNestedScrollingChildRef = null
            return started
        }

        override fun onNestedPreScroll(
                coordinatorLayout: HorizontalCoordinatorLayout, child: HorizontalAppBarLayout,
                target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
        ) {
            if (dx != 0) {
                val min: Int
                val max: Int
                // Negative dx brings the layout back, but in pre-scroll only the enter-always part
                // may return, so the range is the first getDownNestedPreScrollRange pixels above
                // full collapse. Example: total 300, pre-scroll range 100 gives -300..-200.
                if (dx < 0) {
                    min = -child.getTotalScrollRange()
                    max = min + child.getDownNestedPreScrollRange()
                } else {
                    // Positive dx hides the layout before the content scrolls, down to full
                    // collapse.
                    min = -child.getUpNestedPreScrollRange()
                    max = 0
                }
                // An empty range means there is nothing to consume; consumed is left untouched.
                if (min != max) {
                    consumed[0] = scroll(coordinatorLayout, child, dx, min, max)
                }
            }
        }

        override fun onNestedScroll(
                coordinatorLayout: HorizontalCoordinatorLayout,
                child: HorizontalAppBarLayout,
                target: View,
                dxConsumed: Int,
                dyConsumed: Int,
                dxUnconsumed: Int,
                dyUnconsumed: Int,
                type: Int
        ) {
            if (dxUnconsumed < 0) {
                // If the scrolling view is scrolling but not consuming, it's probably at
                // the start of its content
                scroll(
                        coordinatorLayout,
                        child,
                        dxUnconsumed,
                        -child.getDownNestedScrollRange(),
                        0
                )
            }
        }

        override fun onStopNestedScroll(
                coordinatorLayout: HorizontalCoordinatorLayout,
                abl: HorizontalAppBarLayout,
                target: View,
                type: Int
        ) {
            if (mSkipNextStop) {
                mSkipNextStop = false
                return
            }
            // A stop with no matching start is ignored.
            if (mStartedScrollType == -1) {
                return
            }
            mStartedScrollType = -1
            snapToChildIfNeeded(coordinatorLayout, abl)
            // Kept weakly for canDragView; the target is not held alive by this behavior.
            mLastNestedScrollingChildRef = WeakReference(target)
        }

        /**
         * Set the callback to allow dragging of this view. By default the header is draggable. Use a
         * null callback for the default behavior. Callbacks are not persisted across view recycling or
         * activity recreation.
         *
         * @param callback the callback or null.
         */
        fun setDragCallback(callback: DragCallback?) {
            mOnDragCallback = callback
        }

        private fun animateOffsetTo(
                coordinatorLayout: HorizontalCoordinatorLayout,
                child: HorizontalAppBarLayout,
                offset: Int,
                velocity: Float
        ) {
            val distance = abs(getLeftRightOffsetForScrollingSibling() - offset)
            val velocityPx = abs(velocity)
            val duration: Int
            if (velocityPx > 0) {
                // The duration is the time to cover the distance at the fling velocity, tripled,
                // then capped at 600 ms in animateOffsetWithDuration. Example: 300 px at 1000 px/s
                // gives 300 ms, times 3 is 900, capped to 600.
                duration = (1000 * (distance / velocityPx)).roundToInt() * 3
            } else {
                val distanceRatio = distance.toFloat() / child.width
                // With no velocity the duration scales with the share of the layout width covered.
                // Example: 540 px on a 1080 px wide layout gives (0.5 + 1) * 150 = 225 ms.
                duration = ((distanceRatio + 1) * 150).toInt()
            }
            animateOffsetWithDuration(coordinatorLayout, child, offset, duration)
        }

        private fun animateOffsetWithDuration(
                coordinatorLayout: HorizontalCoordinatorLayout,
                child: HorizontalAppBarLayout,
                offset: Int,
                duration: Int
        ) {
            val currentOffset = getLeftRightOffsetForScrollingSibling()
            // Already at the target: any running animation is stopped so it cannot move the layout
            // away.
            if (currentOffset == offset) {
                val animator = mOffsetAnimator
                if (animator != null && animator.isRunning) {
                    animator.cancel()
                }
                return
            }
            var animator = mOffsetAnimator
            if (animator == null) {
                animator = ValueAnimator()
                mOffsetAnimator = animator
                animator.interpolator = DecelerateInterpolator()
                // The listener is bound to the layout and child of the first call; later calls
                // reuse this animator and that listener.
                animator.addUpdateListener { animation ->
                    setHeaderLeftRightOffset(
                            coordinatorLayout,
                            child,
                            animation.animatedValue as Int)
                }
            } else {
                animator.cancel()
            }
            animator.duration = duration.coerceAtMost(MAX_OFFSET_ANIMATION_DURATION).toLong()
            animator.setIntValues(currentOffset, offset)
            animator.start()
        }

        private fun getChildIndexOnOffset(abl: HorizontalAppBarLayout, offset: Int): Int {
            for (i in 0 until abl.getChildCount()) {
                val child = abl.getChildAt(i)
                // The offset is zero or negative, so its negation is the distance scrolled. Both
                // edges are inclusive, so on a shared edge the earlier child is chosen. Returns -1
                // when no child covers that point.
                if (child.left <= -offset && child.right >= -offset) {
                    return i
                }
            }
            return -1
        }

        private fun snapToChildIfNeeded(coordinatorLayout: HorizontalCoordinatorLayout, abl: HorizontalAppBarLayout) {
            val offset = getLeftRightOffsetForScrollingSibling()
            val offsetChildIndex = getChildIndexOnOffset(abl, offset)
            if (offsetChildIndex >= 0) {
                val offsetChild = abl.getChildAt(offsetChildIndex)

                val params = offsetChild.layoutParams as LayoutParams
                val flags = params.scrollFlags
                // Both the scroll and snap bits must be set; snap alone does nothing.
                if (flags and LayoutParams.FLAG_SNAP == LayoutParams.FLAG_SNAP) {
                    // We're set the snap, so animate the offset to the nearest edge

                    var snapLeft = -offsetChild.left
                    var snapRight = -offsetChild.right

                    if (offsetChildIndex == abl.childCount - 1) {
                        // If this is the last child, we need to take the left inset into account
                        snapRight += abl.getLeftInset()
                    }

                    if (checkFlag(flags, LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)) {
                        // If the view is set only exit until it is collapsed, we'll abide by that
                        snapRight += ViewCompat.getMinimumWidth(offsetChild)
                    } else if (checkFlag(
                                    flags,
                                    LayoutParams.FLAG_QUICK_RETURN or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                            )
                    ) {
                        // If it's set to always enter collapsed, it actually has two states. We
                        // select the state and then snap within the state
                        val mid = snapRight + ViewCompat.getMinimumWidth(offsetChild)
                        if (offset < mid) {
                            snapLeft = mid
                        } else {
                            snapRight = mid
                        }
                    }

                    // Snaps to whichever edge is nearer; ties go to snapLeft. Example: a child
                    // spanning 0..300 gives snapLeft 0 and snapRight -300; offset -200 is below
                    // -150, so it snaps to -300.
                    val newOffset = if (offset < (snapLeft + snapRight) / 2) snapRight else snapLeft
                    animateOffsetTo(
                            coordinatorLayout,
                            abl,
                            MathUtils.clamp(newOffset, -abl.getTotalScrollRange(), 0),
                            0F
                    )
                }
            }
        }

        override fun onMeasureChild(
                parent: HorizontalCoordinatorLayout,
                child: HorizontalAppBarLayout,
                parentWidthMeasureSpec: Int,
                widthUsed: Int,
                parentHeightMeasureSpec: Int,
                heightUsed: Int
        ): Boolean {
            if ((child.layoutParams as HorizontalCoordinatorLayout.LayoutParams).width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // A header that wraps its width is measured with an unspecified height spec
                parent.onMeasureChild(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        heightUsed
                )
                return true
            }
            return super.onMeasureChild(
                    parent, child,
                    parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed
            )
        }

        override fun onLayoutChild(
                parent: HorizontalCoordinatorLayout, abl: HorizontalAppBarLayout,
                layoutDirection: Int
        ): Boolean {
            val handled = super.onLayoutChild(parent, abl, layoutDirection)
            val pendingAction: Int = abl.pendingAction
            // A restored first-visible child wins over a pending expand or collapse unless that
            // request was forced. The XML attribute sets its request without force, so restored
            // state wins over it; the public setExpanded calls force.
            if (mOffsetToChildIndexOnLayout >= 0 && pendingAction and HorizontalAppBarLayout.PENDING_ACTION_FORCE == 0) {
                val child = abl.getChildAt(mOffsetToChildIndexOnLayout)
                // Rebuilds the offset saved by onSaveInstanceState. Example: child right 300,
                // width 300, shown fraction 0.4 gives -300 + 120 = -180.
                val offset = -child.right + if (mOffsetToChildIndexOnLayoutIsMinWidth)
                    ViewCompat.getMinimumWidth(child) + abl.getLeftInset()
                else
                    (child.width * mOffsetToChildIndexOnLayoutPerc).roundToInt()
                setHeaderLeftRightOffset(parent, abl, offset)
            } else if (pendingAction != PENDING_ACTION_NONE) {
                val animate = pendingAction and HorizontalAppBarLayout.PENDING_ACTION_ANIMATE_ENABLED != 0
                if (pendingAction and HorizontalAppBarLayout.PENDING_ACTION_COLLAPSED != 0) {
                    val offset = -abl.getUpNestedPreScrollRange()
                    if (animate) {
                        animateOffsetTo(parent, abl, offset, 0F)
                    } else {
                        setHeaderLeftRightOffset(parent, abl, offset)
                    }
                } else if (pendingAction and HorizontalAppBarLayout.PENDING_ACTION_EXPANDED != 0) {
                    if (animate) {
                        animateOffsetTo(parent, abl, 0, 0F)
                    } else {
                        setHeaderLeftRightOffset(parent, abl, 0)
                    }
                }
            }

            // Finally reset any pending states
            abl.resetPendingAction()
            mOffsetToChildIndexOnLayout = INVALID_POSITION

            // We may have changed size, so let's constrain the view
            setLeftAndRightOffset(
                    MathUtils.clamp(getLeftAndRightOffset(), -abl.getTotalScrollRange(), 0))

            // After layout the drawable state always jumps instead of animating.
            updateAppBarLayoutDrawableState(parent, abl, getLeftAndRightOffset(), 0, true)
            abl.dispatchOffsetUpdates(getLeftAndRightOffset())
            return handled
        }

        /**
         * A set callback alone decides; otherwise dragging is refused while the last nested
         * scrolling target is hidden or can still scroll back.
         */
        override fun canDragView(view: HorizontalAppBarLayout): Boolean {
            val callback = mOnDragCallback
            if (callback != null) {
                return callback.canDrag(view)
            }
            // Otherwise, don't allow dragging while the last nested scrolling child is hidden
            // or can still scroll back
            val lastScrollingChild = mLastNestedScrollingChildRef?.get()
            if (lastScrollingChild != null && (!lastScrollingChild.isShown || lastScrollingChild.canScrollHorizontally(-1))) {
                return false
            }
            return true
        }

        override fun onFlingFinished(parent: HorizontalCoordinatorLayout, layout: HorizontalAppBarLayout) {
            snapToChildIfNeeded(parent, layout)
        }

        /**
         * Dragging can expand the layout no further than the nested scroll range allows.
         */
        override fun getMaxDragOffset(view: HorizontalAppBarLayout): Int {
            return -view.getDownNestedScrollRange()
        }

        override fun getScrollRangeForDragFling(view: HorizontalAppBarLayout): Int {
            return view.getTotalScrollRange()
        }

        override fun setHeaderLeftRightOffset(
                coordinatorLayout: HorizontalCoordinatorLayout,
                appBarLayout: HorizontalAppBarLayout,
                newOffset: Int,
                minOffset: Int,
                maxOffset: Int
        ): Int {
            val curOffset = getLeftRightOffsetForScrollingSibling()
            var consumed = 0
            // The offset moves only when there is some range (minOffset not 0) and the current
            // offset already lies in that range; otherwise nothing is consumed and the delta is
            // reset.
            if (minOffset != 0 && curOffset in minOffset..maxOffset) {
                // If we have some scrolling range, and we're currently within the min and max
                // offsets, calculate a new offset
                val offset = MathUtils.clamp(newOffset, minOffset, maxOffset)
                if (curOffset != offset) {
                    val interpolatedOffset = if (appBarLayout.hasChildWithInterpolator())
                        interpolateOffset(appBarLayout, offset)
                    else
                        offset

                    val offsetChanged = setLeftAndRightOffset(interpolatedOffset)

                    // Update how much dx we have consumed
                    consumed = curOffset - offset
                    // Update the stashed offset values
                    mOffsetDelta = offset - interpolatedOffset

                    // With an interpolator the view may stay put while the logical offset moves,
                    // so dependents are told directly.
                    if (!offsetChanged && appBarLayout.hasChildWithInterpolator()) {
                        // If the offset hasn't changed and we're using an interpolated scrolling
                        // effect, we need to notify the callback manually.
                        coordinatorLayout.dispatchDependentViewsChanged(appBarLayout)
                    }

                    // Dispatch the updates to any listeners
                    appBarLayout.dispatchOffsetUpdates(getLeftAndRightOffset())

                    // Update the collapsed drawable state
                    updateAppBarLayoutDrawableState(coordinatorLayout, appBarLayout, offset,
                            if (offset < curOffset) -1 else 1, false)
                }
            } else {
                // Reset the offset delta
                mOffsetDelta = 0
            }
            return consumed
        }

        override fun getLeftRightOffsetForScrollingSibling(): Int {
            return getLeftAndRightOffset() + mOffsetDelta
        }

        val isOffsetAnimatorRunning: Boolean
            get() = mOffsetAnimator != null && mOffsetAnimator!!.isRunning

        private fun interpolateOffset(layout: HorizontalAppBarLayout, offset: Int): Int {
            val absOffset = abs(offset)
            var i = 0
            val z = layout.childCount
            while (i < z) {
                val child = layout.getChildAt(i)
                val childParams = child.layoutParams as LayoutParams
                val interpolator = childParams.scrollInterpolator
                // Uses the child whose span contains the absolute offset; the first match returns,
                // with or without an interpolator.
                if (absOffset >= child.left && absOffset <= child.right) {
                    if (interpolator != null) {
                        var childScrollableWidth = 0
                        val flags = childParams.scrollFlags
                        if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                            // The interpolated span is the child's width with margins, less its
                            // minimum width when it exits until collapsed, less the left inset
                            // when it fits system windows.
                            childScrollableWidth += (child.width + childParams.leftMargin
                                    + childParams.rightMargin)
                            if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                                childScrollableWidth -= ViewCompat.getMinimumWidth(child)
                            }
                        }
                        if (ViewCompat.getFitsSystemWindows(child)) {
                            childScrollableWidth -= layout.getLeftInset()
                        }
                        // A zero or negative span falls back to the plain offset, which also
                        // avoids dividing by zero.
                        if (childScrollableWidth > 0) {
                            val offsetForView = absOffset - child.left
                            // Example: scrollable width 200, offset 50 into the child gives
                            // interpolation of 0.25; a linear interpolator returns 50, and the
                            // result keeps the sign of the original offset.
                            val interpolatedDiff = childScrollableWidth *
                                    interpolator.getInterpolation(offsetForView.toFloat() / childScrollableWidth)
                            return Integer.signum(offset) * (child.left + interpolatedDiff.roundToInt())
                        }
                    }
                    return offset
                }
                i++
            }
            return offset
        }

        private fun updateAppBarLayoutDrawableState(
                parent: HorizontalCoordinatorLayout,
                layout: HorizontalAppBarLayout,
                offset: Int,
                amplitude: Int,
                forceJump: Boolean
        ) {
            val child = getAppBarChildOnOffset(layout, offset)
            if (child != null) {
                val childParams = child.layoutParams as LayoutParams
                val flags = childParams.scrollFlags
                var collapsed = false
                if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                    val minWidth = ViewCompat.getMinimumWidth(child)
                    // The enter-always rule applies only while the offset is increasing; otherwise
                    // only exit-until-collapsed children can report collapsed.
                    collapsed = if (amplitude > 0 && flags and (LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED) != 0) {
                        // Collapsed when moving in the positive direction, and the child has a minimum width
                        // and uses SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                        -offset >= child.right - minWidth - layout.getLeftInset()
                    } else flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0 && -offset >= child.right - minWidth - layout.getLeftInset()
                    // Otherwise collapsed when the child uses SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
                val changed = layout.setCollapsedState(collapsed)
                // Without forceJump the state jumps only when it changed and an overlapping
                // scrolling sibling is present.
                if (forceJump || changed && shouldJumpElevationState(parent, layout)) {
                    // Jump the drawable state without animating
                    layout.jumpDrawablesToCurrentState()
                }
            }
        }

        /**
         * Returns true when the drawable state of the layout should snap without animating, which is
         * the case when a dependent scrolling view overlaps the layout.
         *
         * @param parent the parent HorizontalCoordinatorLayout
         * @param layout the child HorizontalAppBarLayout
         * @return true if the drawable state should snap without animating
         */
        private fun shouldJumpElevationState(parent: HorizontalCoordinatorLayout, layout: HorizontalAppBarLayout): Boolean {
            val dependentViews = parent.getDependents(layout)
            var i = 0
            val z = dependentViews.size
            while (i < z) {
                val view = dependentViews[i]
                val params = view.layoutParams as HorizontalCoordinatorLayout.LayoutParams
                val behavior = params.behavior
                // Only the first dependent with a ScrollingViewBehavior decides the answer.
                if (behavior is ScrollingViewBehavior) {
                    return behavior.overlayLeft != 0
                }
                i++
            }
            return false
        }

        override fun onSaveInstanceState(
                parent: HorizontalCoordinatorLayout,
                abl: HorizontalAppBarLayout
        ): Parcelable {
            val superState = super.onSaveInstanceState(parent, abl)
            // Finds the first child covering the left edge once the offset is applied and saves
            // how much of it is still visible. Example: offset -180 on a child spanning 0..300
            // leaves 120 visible, saved as 0.4, which onLayoutChild turns back into -180.
            val offset = getLeftAndRightOffset()
            for (i in 0 until abl.childCount) {
                val child = abl.getChildAt(i)
                val visBottom = child.right + offset
                if (child.left + offset <= 0 && visBottom >= 0) {
                    // Non-null is asserted on the super state here and below.
                    val ss = SavedState(superState!!)
                    ss.firstVisibleChildIndex = i
                    ss
                            .firstVisibleChildAtMinimumWidth = (visBottom
                            == (ViewCompat.getMinimumWidth(child)
                            + abl.getLeftInset()))
                    ss.firstVisibleChildPercentageShown = visBottom / child.width.toFloat()
                    return ss
                }
            }
            return superState!!
        }

        override fun onRestoreInstanceState(
                parent: HorizontalCoordinatorLayout,
                appBarLayout: HorizontalAppBarLayout,
                state: Parcelable
        ) {
            if (state is SavedState) {
                super.onRestoreInstanceState(parent, appBarLayout, state.superState)
                mOffsetToChildIndexOnLayout = state.firstVisibleChildIndex
                mOffsetToChildIndexOnLayoutPerc = state.firstVisibleChildPercentageShown
                mOffsetToChildIndexOnLayoutIsMinWidth = state.firstVisibleChildAtMinimumWidth
            } else {
                super.onRestoreInstanceState(parent, appBarLayout, state)
                // A state of another type clears any saved child position.
                mOffsetToChildIndexOnLayout = INVALID_POSITION
            }
        }

        /**
         * Allows dragging of an `HorizontalAppBarLayout` to be customized.
         *
         *
         * Use [.setDragCallback] with an instance of this
         * class to control which `HorizontalAppBarLayout` instances can be dragged.
         */
        abstract class DragCallback {
            /**
             * Callback for testing if the given view can be dragged.
             *
             * @param appBarLayout the available `HorizontalAppBarLayout` to test
             * @return true if the view can be dragged, false otherwise
             */
            abstract fun canDrag(appBarLayout: HorizontalAppBarLayout): Boolean
        }

        companion object {
            private const val INVALID_POSITION = -1
            private const val MAX_OFFSET_ANIMATION_DURATION = 600

            /**
             * Returns null when no child covers the absolute offset.
             */
            private fun getAppBarChildOnOffset(layout: HorizontalAppBarLayout, offset: Int): View? {
                val absOffset = abs(offset)
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    if (absOffset >= child.left && absOffset <= child.right) {
                        return child
                    }
                }
                return null
            }

            private fun checkFlag(flags: Int, check: Int): Boolean {
                // True only when every bit of check is set.
                return flags and check == check
            }
        }
    }

    /**
     * The behavior for a scrolling view laid out beside a [HorizontalAppBarLayout].
     */
    class ScrollingViewBehavior : HorizontalHeaderScrollingViewBehavior {
        constructor()

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ScrollingViewBehavior_Layout
            )
            setOverlayLeft(
                    a.getDimensionPixelSize(0, 0)
            )
            a.recycle()
        }

        override fun layoutDependsOn(parent: HorizontalCoordinatorLayout, child: View, dependency: View): Boolean {
            return dependency is HorizontalAppBarLayout
        }

        override fun onDependentViewChanged(
                parent: HorizontalCoordinatorLayout, child: View,
                dependency: View
        ): Boolean {
            offsetChildAsNeeded(parent, child, dependency)
            return false
        }

        override fun onRequestChildRectangleOnScreen(
                parent: HorizontalCoordinatorLayout,
                child: View,
                rectangle: Rect,
                immediate: Boolean
        ): Boolean {
            val dependencies = parent.getDependencies(child)
            val header = findFirstDependency(dependencies)
            if (header != null) {
                // Offset the rect by the child's left/top
                rectangle.offset(child.left, child.top)

                val parentRect = tempRect1
                // Indexed assignment calls Rect.set(left, top, right, bottom), giving the parent's
                // bounds from the origin.
                parentRect[0, 0, parent.width] = parent.height
                if (!parentRect.contains(rectangle)) {
                    // If the rectangle can't be fully seen the visible view bounds, collapse the
                    // HorizontalAppBarLayout
                    header.setExpanded(false, !immediate)
                    return true
                }
            }
            return false
        }

        private fun offsetChildAsNeeded(
                coordinatorLayout: HorizontalCoordinatorLayout, child: View,
                dependency: View
        ) {
            val params = dependency.layoutParams as HorizontalCoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is Behavior) {
                // Offset the child, pinning it to the right of the header-dependency, maintaining
                // any horizontal gap and overlap
                ViewCompat.offsetLeftAndRight(
                        child, dependency.right - child.left +
                        behavior.mOffsetDelta + getHorizontalLayoutGap() - getOverlapPixelsForOffset(dependency)
                )
            }
        }

        override fun getOverlapRatioForOffset(header: View): Float {
            if (header is HorizontalAppBarLayout) {
                val abl = header
                val totalScrollRange = abl.getTotalScrollRange()
                val preScrollRange = abl.getDownNestedPreScrollRange()
                val offset = getAppBarLayoutOffset(abl)
                // Example: total 300, pre-scroll 100. Offset -100 leaves 200, above 100, so the
                // ratio is 1 + (-100 / 200) = 0.5. Offset -250 leaves 50, within the pre-scroll
                // part, so the ratio is 0.
                return if (preScrollRange != 0 && totalScrollRange + offset <= preScrollRange) {
                    // If we're in a pre-scroll with the child, we should return 0
                    0f
                } else {
                    val available = totalScrollRange - preScrollRange
                    // No range beyond the pre-scroll part gives 0 rather than dividing by zero.
                    if (available != 0) {
                        // All of the offset will count towards the available overlap
                        1f + offset.toFloat() / available
                    } else 0f
                }
            }
            return 0f
        }

        override fun getScrollRange(v: View): Int {
            return if (v is HorizontalAppBarLayout) {
                v.getTotalScrollRange()
            } else {
                super.getScrollRange(v)
            }
        }

        override fun findFirstDependency(views: List<View>): HorizontalAppBarLayout? {
            var i = 0
            val z = views.size
            while (i < z) {
                val view = views[i]
                if (view is HorizontalAppBarLayout) {
                    return view
                }
                i++
            }
            return null
        }

        companion object {
            private fun getAppBarLayoutOffset(abl: HorizontalAppBarLayout): Int {
                val behavior = (abl.layoutParams as HorizontalCoordinatorLayout.LayoutParams).behavior
                return (if (behavior is Behavior) behavior.getLeftRightOffsetForScrollingSibling() else 0)
            }
        }
    }

    /**
     * All three ranges use -1 as the stale marker; computed values are clamped to at least 0.
     */
    private var mTotalScrollRange = INVALID_SCROLL_RANGE
    private var mDownPreScrollRange = INVALID_SCROLL_RANGE
    private var mDownScrollRange = INVALID_SCROLL_RANGE
    private var mListeners: MutableList<OnOffsetChangedListener>? = null
    private var mCollapsed = false
    private var mCollapsible = false
    private var mLastInsets: WindowInsetsCompat? = null
    private var mTmpStatesArray: IntArray? = null
    private var mHaveChildWithInterpolator = false

    /** Returns the pending action for this layout. The action may be one of the PENDING_ACTION_* values. */
    var pendingAction = PENDING_ACTION_NONE
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Setup the default horizontal orientation
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.AppBarLayout,
                0x00,
                com.norvitix.android.R.style.Widget_Design_AppBarLayout
        )
        ViewCompat.setBackground(this, a.getDrawable(0))

        // Applied without force, so a restored scroll position takes priority over it.
        if (a.hasValue(4)) {
            setExpanded(a.getBoolean(4, false), false, false)
        }
        // These two attributes are applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (a.hasValue(2)) {
                setKeyboardNavigationCluster(
                        a.getBoolean(2, false)
                )
            }
            if (a.hasValue(1)) {
                setTouchscreenBlocksFocus(
                        a.getBoolean(1, false)
                )
            }
        }
        a.recycle()

        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> onWindowInsetChanged(insets) }
    }

    /**
     * The list is created on first call even for null; null and duplicate listeners are not added.
     */
    fun addOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        if (mListeners == null) {
            mListeners = ArrayList()
        }
        if (listener != null && !mListeners!!.contains(listener)) {
            mListeners!!.add(listener)
        }
    }

    fun removeOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        if (listener != null && mListeners != null) {
            mListeners!!.remove(listener)
        }
    }

    /**
     * Child sizes may have changed, so cached ranges are dropped.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        invalidateScrollRanges()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Invalidate the scroll ranges
        invalidateScrollRanges()

        // Reset the interpolator flag
        mHaveChildWithInterpolator = false

        // Now update the interpolator flag by iterating through the children
        for (i in 0 until childCount) {
            // The cast relies on checkLayoutParams accepting only this LayoutParams.
            val child = getChildAt(i)
            val childLp = child.layoutParams as LayoutParams
            val interpolator = childLp.scrollInterpolator
            // One child with an interpolator is enough to enable interpolation for the whole
            // layout.
            if (interpolator != null) {
                mHaveChildWithInterpolator = true
                break
            }
        }

        updateCollapsible()
    }

    private fun updateCollapsible() {
        var hasCollapsibleChild = false
        var i = 0
        val z = childCount
        while (i < z) {
            if ((getChildAt(i).layoutParams as LayoutParams).isCollapsible) {
                hasCollapsibleChild = true
                break
            }
            i++
        }
        setCollapsibleState(hasCollapsibleChild)
    }

    private fun invalidateScrollRanges() {
        // Invalidate the scroll ranges
        mTotalScrollRange = INVALID_SCROLL_RANGE
        mDownPreScrollRange = INVALID_SCROLL_RANGE
        mDownScrollRange = INVALID_SCROLL_RANGE
    }

    override fun setOrientation(orientation: Int) {
        require(orientation == HORIZONTAL) {
            ("AppBarLayout is always vertical and does not support horizontal orientation")
        }
        super.setOrientation(orientation)
    }

    /** Set whether the `HorizontalAppBarLayout` is expanded or not, with or without an animation.  */
    fun setExpanded(expanded: Boolean) {
        // Animates only once the layout has been laid out.
        setExpanded(expanded, ViewCompat.isLaidOut(this))
    }

    /** Set whether the `HorizontalAppBarLayout` is expanded or not.  */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        setExpanded(expanded, animate, true)
    }

    private fun setExpanded(expanded: Boolean, animate: Boolean, force: Boolean) {
        // The request is stored and carried out by the behavior on the next layout.
        pendingAction = ((if (expanded) PENDING_ACTION_EXPANDED else PENDING_ACTION_COLLAPSED)
                or (if (animate) PENDING_ACTION_ANIMATE_ENABLED else 0)
                or if (force) PENDING_ACTION_FORCE else 0)
        requestLayout()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): HorizontalAppBarLayout.LayoutParams {
        return LayoutParams(getContext(), attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        // Smart casts pick the most specific constructor overload for each branch.
        return if (p is LinearLayout.LayoutParams) {
            LayoutParams(p)
        } else if (p is ViewGroup.MarginLayoutParams) {
            LayoutParams(p)
        } else {
            LayoutParams(p)
        }
    }

    /**
     * Returns true if [HorizontalAppBarLayout] should use a child's interpolated scrolling
     * position to be the offset for this view.
     */
    fun hasChildWithInterpolator(): Boolean {
        return mHaveChildWithInterpolator
    }

    /**
     * Returns the scroll range of all children.
     *
     * @return the scroll range in pixels
     */
    fun getTotalScrollRange(): Int {
        // Cached until the next measure, layout or inset change; -1 marks a stale value.
        if (mTotalScrollRange != INVALID_SCROLL_RANGE) {
            return mTotalScrollRange
        }

        var range = 0
        var i = 0
        val z = childCount
        while (i < z) {
            val child = getChildAt(i)
            val childLp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val flags = childLp.scrollFlags

            if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                // We're set to scroll so add the child's width
                range += childWidth + childLp.leftMargin + childLp.rightMargin

                if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    // For a collapsing scroll, we to take the collapsed width into account.
                    // We also break straight away since later views can't scroll beneath
                    // us
                    range -= ViewCompat.getMinimumWidth(child)
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation.
                // This is because later views can not scroll under a fixed view.
                break
            }

            i++
        }
        // The inset is removed once from the sum and the result is never negative, so it cannot
        // collide with the -1 sentinel.
        mTotalScrollRange = (range - getLeftInset()).coerceAtLeast(0)
        return mTotalScrollRange
    }

    /** Returns true if the `HorizontalAppBarLayout` has scrollable children.  */
    fun hasScrollableChildren(): Boolean {
        return getTotalScrollRange() != 0
    }

    /**
     * Return the scroll range when scrolling up from a nested pre-scroll.
     */
    fun getUpNestedPreScrollRange(): Int {
        return getTotalScrollRange()
    }

    /**
     * Return the scroll range when scrolling down from a nested pre-scroll.
     */
    fun getDownNestedPreScrollRange(): Int {
        if (mDownPreScrollRange != INVALID_SCROLL_RANGE) {
            // If we already have a valid value, return it
            return mDownPreScrollRange
        }

        var range = 0
        // Walks from the last child back. Trailing children without scroll and enter-always are
        // skipped while nothing has been added; once something has been added, the first such
        // child ends the walk.
        var i = childCount - 1
        while (i >= 0) {
            val child = getChildAt(i)
            val childLp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val flags = childLp.scrollFlags

            if (flags and (LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                    == LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            ) {
                // First take the margin into account
                range += childLp.leftMargin + childLp.rightMargin

                // The view has the quick return flags combination (scroll | enterAlways).
                // If 'enterAlways' is set, then View will become visible as soon as any scroll
                // occurs.
                range +=
                        if (flags and LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED != 0) {
                            // If 'enterAlwaysCollapsed' is set, only the collapsed width enters
                            ViewCompat.getMinimumWidth(child)
                        } else {
                            // enterAlways is set, so use the same logic as getTotalScrollRange()
                            childWidth - (if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0)
                                ViewCompat.getMinimumWidth(child)
                            else
                                getLeftInset())
                        }
            } else if (range > 0) {
                // enterAlways is 'busted', so break
                break
            }
            i--
        }
        // Bound the result so that it's not < 0
        mDownPreScrollRange = range.coerceAtLeast(0)
        return mDownPreScrollRange
    }

    /**
     * Return the scroll range when scrolling down from a nested scroll.
     */
    fun getDownNestedScrollRange(): Int {
        if (mDownScrollRange != INVALID_SCROLL_RANGE) {
            // If we already have a valid value, return it
            return mDownScrollRange
        }

        var range = 0
        var i = 0
        val z = childCount
        while (i < z) {
            val child = getChildAt(i)
            val childLp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val lp = childLp.leftMargin
            val rp = childLp.rightMargin
            val flags = childLp.scrollFlags

            if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                // We're set to scroll so add the child's width
                range += childWidth + (lp + rp)

                if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    // For a collapsing scroll, we to take the collapsed width into account.
                    // We also break the range straight away since later views can't scroll
                    // beneath us
                    range -= ViewCompat.getMinimumWidth(child) + getLeftInset()
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag, we end the range calculation.
                // This is because later views can not scroll under a fixed view.
                break
            }

            i++
        }
        // Bound the result so that it's not < 0
        mDownScrollRange = range.coerceAtLeast(0)
        return mDownScrollRange
    }

    /**
     * Dispatch any given offsets to the [HorizontalAppBarLayout.OnOffsetChangedListener]
     * instances.
     *
     * @param offset the offset to deliver to the listeners
     */
    fun dispatchOffsetUpdates(offset: Int) {
        mListeners?.let { it ->
            for (listener in it) {
                listener.onOffsetChanged(this, offset)
            }
        }
    }

    /** Return the minimum width that the header needs to display all content which overlaps it.  */
    fun getMinimumWidthForVisibleOverlappingContent(): Int {
        val topInset = getLeftInset()
        val minHeight = ViewCompat.getMinimumWidth(this)
        if (minHeight != 0) {
            // If this header has a minimum width, we multiply it by 2 as we want half of the
            // header to be used to reveal the (minimum width) overlapping content
            return minHeight * 2 + topInset
        }

        val childCount = childCount
        val lastChildMinHeight =
                if (childCount >= 1) childCount.let { i -> ViewCompat.getMinimumWidth(getChildAt(i - 1)) } else 0
        if (lastChildMinHeight != 0) {
            // If the last child has a min width, we multiply it by 2 as we want half of the
            // header to be used to reveal the (minimum width) overlapping content
            return lastChildMinHeight * 2 + topInset
        }

        // Otherwise, we default to a third of the current width
        return width / 3
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Let the parent add to the array first
        mTmpStatesArray = mTmpStatesArray ?: IntArray(2)
        val extraStates = mTmpStatesArray!!
        // Room is reserved for the two extra states before they are merged in.
        val states = super.onCreateDrawableState(extraSpace + extraStates.size)

        // A negative attribute id marks the state as absent. The array is reused on each call.
        extraStates[0] = if (mCollapsible) com.norvitix.android.R.attr.state_collapsible else -com.norvitix.android.R.attr.state_collapsible
        // Collapsed is reported only while the layout is also collapsible.
        extraStates[1] = if (mCollapsible && mCollapsed)
            com.norvitix.android.R.attr.state_collapsed
        else
            -com.norvitix.android.R.attr.state_collapsed

        return mergeDrawableStates(states, extraStates)
    }

    /**
     * Returns true only on a change, which also refreshes the drawable state.
     */
    private fun setCollapsibleState(collapsible: Boolean): Boolean {
        if (mCollapsible != collapsible) {
            mCollapsible = collapsible
            refreshDrawableState()
            return true
        }
        return false
    }

    /**
     * Returns true only on a change; callers use that to decide whether to jump the drawable
     * state.
     */
    fun setCollapsedState(collapsed: Boolean): Boolean {
        if (mCollapsed != collapsed) {
            mCollapsed = collapsed
            refreshDrawableState()
            return true
        }
        return false
    }

    fun resetPendingAction() {
        pendingAction = PENDING_ACTION_NONE
    }

    fun getLeftInset(): Int {
        return if (mLastInsets != null) mLastInsets!!.systemWindowInsetLeft else 0
    }

    fun onWindowInsetChanged(insets: WindowInsetsCompat): WindowInsetsCompat {
        var newInsets: WindowInsetsCompat? = null
        // Insets are kept only when this view fits system windows; otherwise the left inset reads
        // as 0.
        if (ViewCompat.getFitsSystemWindows(this)) {
            // If we're set to fit system windows, keep the insets
            newInsets = insets
        }

        // Scroll ranges are recomputed only when the kept insets actually change.
        if (!ObjectsCompat.equals(mLastInsets, newInsets)) {
            mLastInsets = newInsets
            invalidateScrollRanges()
        }
        // The insets are passed on unchanged.
        return insets
    }

    companion object {
        /** Pending action flags, see [setExpanded]. */
        const val PENDING_ACTION_NONE = 0x0

        const val PENDING_ACTION_EXPANDED = 0x1

        const val PENDING_ACTION_COLLAPSED = 0x2

        const val PENDING_ACTION_ANIMATE_ENABLED = 0x4

        const val PENDING_ACTION_FORCE = 0x8
        private const val INVALID_SCROLL_RANGE = -1
    }
}
