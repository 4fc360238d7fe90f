/*
 * Draws a copy of the current section's header row over the top of a RecyclerView and keeps
 * touches on that copy from reaching the list. onDrawOver takes the adapter position of the first
 * child, and headerFor walks back to the nearest header position, then binds, measures and lays
 * out a private view holder for it. The copy is shifted up when the next header reaches its bottom
 * edge. headerPosition caches which position is bound; the adapter observer and a change of view
 * type clear it so the next draw rebinds. The touch listener reads the holder, position and offset
 * left by the last draw.
 */
package com.norvitix.android.ui.activity.widget

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins the header row of the section at the top of the list over the rows scrolling under it;
 * the next header row pushes it up. isHeader says which adapter positions are header rows. Taps
 * on the pinned header are kept from the rows beneath it.
 */
class StickyHeaderItemDecoration(
    parent: RecyclerView,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * One holder is reused for every header and recreated only when the header's view type
     * changes.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * NO_POSITION means nothing is pinned and forces the next headerFor to bind again.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    /**
     * Zero or negative: how far the copy was last drawn above its resting place.
     */
    private var headerOffset = 0
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Any change to the adapter can shift positions, so each one drops the cache.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { headerPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { onChanged() }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { onChanged() }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { onChanged() }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { onChanged() }
    }

    init {
        // Registered on the list given to the constructor, so the decoration must be added to that
        // same list.
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val header = headerHolder?.itemView ?: return false
                // Example: a header 120 px tall drawn at offset −40 takes taps at y up to 80 and
                // lets lower ones through.
                return headerPosition != RecyclerView.NO_POSITION && e.y <= header.bottom + headerOffset
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0)
        // A child not yet bound to a position yields NO_POSITION, which clears the pin below.
        val topPosition = topChild?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val header = if (topPosition == RecyclerView.NO_POSITION) null else headerFor(parent, topPosition)
        if (header == null) {
            headerPosition = RecyclerView.NO_POSITION
            return
        }
        // The first row under the pinned header's bottom edge: a header there pushes it up.
        val next = (0 until parent.childCount).map { parent.getChildAt(it) }
                .firstOrNull { it.bottom > header.height && it.top <= header.height }
        val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // Example: header height 120 and the next header's top at 90 give −30, so the copy is
        // drawn 30 px higher; the header's own row at the top is skipped by the headerPosition
        // check.
        val offset = if (next != null && nextPosition != headerPosition && nextPosition != RecyclerView.NO_POSITION
                && isHeader(nextPosition)) next.top - header.height else 0
        headerOffset = offset
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    /** The laid-out view of the header row that position belongs to, or null when none precedes it. */
    private fun headerFor(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter ?: return null
        // A new adapter moves the observer to it and drops the cached position, since positions
        // from the old one mean nothing.
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            adapter.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
            headerPosition = RecyclerView.NO_POSITION
        }
        // Example: position 7 with headers at 0 and 5 gives 5; with no header at or before
        // position, nothing is pinned.
        val position0 = (position downTo 0).firstOrNull { isHeader(it) } ?: return null
        var holder = headerHolder
        if (holder == null || holder.itemViewType != adapter.getItemViewType(position0)) {
            holder = adapter.createViewHolder(parent, adapter.getItemViewType(position0))
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        // Binding, measuring and layout run only when the header changes, not on every frame.
        if (position0 != headerPosition) {
            adapter.bindViewHolder(holder, position0)
            headerPosition = position0
            val view = holder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // Width is fixed to the list's, while height is unconstrained so the header keeps its
            // natural height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, lp.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, lp.height))
            // Laid out at the origin; onDrawOver shifts it only vertically.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return holder.itemView
    }
}
