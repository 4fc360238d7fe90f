/*
 * Supplies data-binding adapters that let layouts set a RecyclerView's fixed size, change
 * animations, smooth-scroll target and divider drawables. Per-view state is kept with ListenerUtil
 * under view-tag ids: one smooth scroller, and one divider decoration per orientation. Rebinding
 * therefore reuses or replaces the stored object instead of stacking new ones. The divider
 * decoration can leave out both the spacing and the line after the last adapter item, and draws
 * its own lines when it does.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.belritec.util.Log
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Maps the nestedScrollingEnabled layout attribute straight to
 * RecyclerView.setNestedScrollingEnabled, so no adapter method is needed for it.
 */
@BindingMethods(
    BindingMethod(type = RecyclerView::class, attribute = "nestedScrollingEnabled", method = "setNestedScrollingEnabled")
)
object RecyclerViewBindingAdapters {

    @BindingAdapter("setHasFixedSize")
    @JvmStatic
    fun bindHasFixedSize(view: RecyclerView, hasFixedSize: Boolean) {
        view.setHasFixedSize(hasFixedSize)
    }

    /**
     * Turning supportsChangeAnimations off stops the animator from animating an item when it is
     * changed in place.
     */
    @BindingAdapter("setHasAnimation")
    @JvmStatic
    fun bindHasAnimation(view: RecyclerView, hasAnimation: Boolean) {
        (view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = hasAnimation
    }

    @BindingAdapter("smoothScrollToPosition")
    @JvmStatic
    fun bindSmoothScrollToPosition(view: RecyclerView, position: Int?) {
        Log.d("$this scroll to: $position")
        // A null position, as from an unset binding value, leaves the list where it is.
        if (position == null) return
        // With five items, positions 0 to 4 go through and 5 is logged and ignored; with no
        // adapter the count reads as 0, so every position is rejected.
        if (position < 0 || position >= (view.adapter?.itemCount ?: 0)) {
            Log.e("smoothScrollToPosition: $position out of list range")
            return
        }
        // The scroller is created once per view and stored under layout_manager_smooth_scroller,
        // then only retargeted on later calls.
        val smoothScroller = ListenerUtil.getListener<RecyclerView.SmoothScroller>(
            view,
            R.id.layout_manager_smooth_scroller
        )
            ?: object : LinearSmoothScroller(view.context) {
                // SNAP_TO_START lines the target item's top up with the list's top instead of
                // scrolling just far enough to show it.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }.also {
                ListenerUtil.trackListener(view, it, R.id.layout_manager_smooth_scroller)
            }
        smoothScroller.targetPosition = position
        // Without a layout manager nothing scrolls, and no error is logged.
        view.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * With requireAll = false either attribute alone triggers the adapter; an unset drawable
     * arrives as null and an unset showLastDivider as false.
     */
    @BindingAdapter(
        value = ["dividerDrawableVerticalDecoration", "showLastDivider"], requireAll = false
    )
    @JvmStatic
    fun bindVerticalDivider(view: RecyclerView, drawable: Drawable?, showLastDivider: Boolean) {
        applyDivider(
            view,
            drawable,
            R.id.recycler_view_vertical_divider,
            DividerItemDecoration.VERTICAL,
            showLastDivider
        )
    }

    @BindingAdapter(
        value = ["dividerDrawableHorizontalDecoration", "showLastDivider"], requireAll = false
    )
    @JvmStatic
    fun bindHorizontalDivider(view: RecyclerView, drawable: Drawable?, showLastDivider: Boolean) {
        applyDivider(
            view,
            drawable,
            R.id.recycler_view_horizontal_divider,
            DividerItemDecoration.HORIZONTAL,
            showLastDivider
        )
    }

    @BindingAdapter(
        value = ["dividerDrawable", "showLastDivider"], requireAll = false
    )
    @JvmStatic
    fun bindDivider(view: RecyclerView, drawable: Drawable?, showLastDivider: Boolean) {
        // Both orientations get the same drawable but are stored under separate ids, so each keeps
        // its own decoration.
        bindVerticalDivider(view, drawable, showLastDivider)
        bindHorizontalDivider(view, drawable, showLastDivider)
    }

    /**
     * keyId is the view-tag slot holding this orientation's decoration; a null drawable removes
     * it, and a non-null one updates or creates it.
     */
    @JvmStatic
    private fun applyDivider(
        view: RecyclerView,
        drawable: Drawable?,
        keyId: Int,
        orientation: Int,
        showLastDivider: Boolean
    ) {
        if (drawable == null) {
            // trackListener with null clears the slot and returns the decoration that was there,
            // which is then taken off the list; if none was stored, nothing happens.
            ListenerUtil.trackListener<DividerItemDecoration>(view, null, keyId)?.let {
                view.removeItemDecoration(it)
            }
        } else {
            val listener = ListenerUtil.getListener<DividerItemDecoration>(view, keyId)
            if (listener != null) {
                // Updating the stored decoration in place keeps a repeated binding from adding a
                // second one.
                listener.setDrawable(drawable)
                listener.setOrientation(orientation)
            } else {
                object :
                    DividerItemDecoration(view.context, orientation) {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Only the child at adapter position itemCount - 1 loses its spacing: with
                        // 5 items, position 4 gets an empty rect unless showLastDivider is true.
                        if (showLastDivider || parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.setEmpty()
                        }
                    }

                    override fun onDraw(
                        canvas: Canvas,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        if (showLastDivider) {
                            super.onDraw(canvas, parent, state)
                            return
                        }
                        // RecyclerView and DividerItemDecoration take these constants from
                        // LinearLayout, so the orientation passed in compares directly; a
                        // horizontal list gets vertical lines and a vertical list gets horizontal
                        // ones.
                        if (orientation == RecyclerView.HORIZONTAL) {
                            drawVerticalDividers(canvas, parent)
                        } else if (orientation == RecyclerView.VERTICAL) {
                            drawHorizontalDividers(canvas, parent)
                        }
                    }

                    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
                        // save and restore bracket the clip so it does not leak into later drawing
                        // on the same canvas.
                        canvas.save()
                        val left: Int
                        val right: Int
                        val top: Int
                        val bottom: Int
                        // With clipToPadding the lines are clipped to the padded area and span
                        // only it; otherwise they run the full height of the list.
                        if (parent.clipToPadding) {
                            left = parent.paddingLeft
                            top = parent.paddingTop
                            right = parent.width - parent.paddingRight
                            bottom = parent.height - parent.paddingBottom
                            canvas.clipRect(left, top, right, bottom)
                        } else {
                            left = 0
                            right = parent.width
                            top = 0
                            bottom = parent.height
                        }
                        val childCount = parent.childCount
                        val bounds = Rect()
                        // Every attached child gets a line except the last adapter item.
                        val count = childCount
                        var i = 0
                        while (i < count) {
                            val child = parent.getChildAt(i)
                            // The child showing the last adapter item is skipped, so no line
                            // follows it.
                            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) {
                                i++
                                continue
                            }
                            parent.getDecoratedBoundsWithMargins(child, bounds)
                            // The line ends at the child's decorated right edge, shifted by its
                            // translation so it follows animating items: a right edge of 300,
                            // translationX 0 and a 2-pixel-wide drawable give a line from 298 to
                            // 300.
                            val a = bounds.right + child.translationX.roundToInt()
                            val b = a - (getDrawable()?.intrinsicWidth ?: 0)
                            getDrawable()?.setBounds(b, top, a, bottom)
                            getDrawable()?.draw(canvas)
                            i++
                        }
                        canvas.restore()
                    }

                    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
                        canvas.save()
                        val left: Int
                        val right: Int
                        val top: Int
                        val bottom: Int
                        if (parent.clipToPadding) {
                            left = parent.paddingLeft
                            top = parent.paddingTop
                            right = parent.width - parent.paddingRight
                            bottom = parent.height - parent.paddingBottom
                            canvas.clipRect(left, top, right, bottom)
                        } else {
                            left = 0
                            right = parent.width
                            top = 0
                            bottom = parent.height
                        }
                        val childCount = parent.childCount
                        val bounds = Rect()
                        val count = childCount
                        var i = 0
                        while (i < count) {
                            val child = parent.getChildAt(i)
                            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) {
                                i++
                                continue
                            }
                            parent.getDecoratedBoundsWithMargins(child, bounds)
                            // Same placement along y: a bottom of 120 with a 1-pixel-high drawable
                            // draws from 119 to 120, across the full left-to-right span.
                            val a = bounds.bottom + child.translationY.roundToInt()
                            val b = a - (getDrawable()?.intrinsicHeight ?: 0)
                            getDrawable()?.setBounds(left, b, right, a)
                            getDrawable()?.draw(canvas)
                            i++
                        }
                        canvas.restore()
                    }
                }.apply {
                    // setDrawable replaces the theme divider read by the constructor, and the
                    // decoration is stored under keyId before it is added so the next binding
                    // finds it.
                    setDrawable(drawable)
                    ListenerUtil.trackListener(view, this, keyId)
                    view.addItemDecoration(this)
                }
            }
        }
    }
}
