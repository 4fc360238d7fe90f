/*
 * A horizontal linear layout manager whose smooth scrolls bring the target item to the middle of
 * the list rather than to an edge, at a fixed pace set by screen density.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        orientation = HORIZONTAL
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // This is the difference of the two midpoints, and snapPreference is ignored. With a
            // box of 0..1000 and a view of 100..300 it gives 500 - 200 = 300, which moves the view
            // by 300 so that it ends up centred.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This works out to 200 ms per inch of travel, so at 400 dpi each pixel takes 0.5 ms.
            return 200f / displayMetrics.densityDpi
        }
    }
}
