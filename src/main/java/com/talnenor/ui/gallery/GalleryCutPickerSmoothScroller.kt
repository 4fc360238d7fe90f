/*
 * LinearSmoothScroller that moves a target item to the horizontal middle of the RecyclerView and
 * runs slower than the default.
 */
package com.talnenor.ui.gallery

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class GalleryCutPickerSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The base value is milliseconds per pixel, so multiplying by 6 makes each scroll take six
        // times as long over the same distance.
        return super.calculateSpeedPerPixel(displayMetrics) * 6
    }

    // Scrolls so that the target view ends up horizontally centered.
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        val layoutManager = layoutManager
        // Without an attached layout manager that scrolls horizontally, there is no horizontal
        // move.
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = layoutManager.getDecoratedLeft(view) - params.leftMargin
        val right = layoutManager.getDecoratedRight(view) + params.rightMargin
        val start = layoutManager.paddingLeft
        // Despite its name, end is the midpoint of the padded area. For example, a width of 1080
        // with no padding gives 540.
        val end = (layoutManager.width - layoutManager.paddingRight - start) / 2 + start
        val childCenter = left + (right - left) / 2
        // A child spanning 100..300, margins included, has its centre at 200, so this returns 340
        // and the item shifts right by that much. snapPreference is ignored.
        return end - childCenter
    }
}
