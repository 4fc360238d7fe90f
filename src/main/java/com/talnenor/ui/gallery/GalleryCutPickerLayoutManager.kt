/*
 * Horizontal, non-reversed linear layout whose programmatic smooth scrolls go through
 * GalleryCutPickerSmoothScroller instead of the default scroller.
 */
package com.talnenor.ui.gallery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GalleryCutPickerLayoutManager(activity: GalleryCutPickerActivity) : LinearLayoutManager(activity, HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = GalleryCutPickerSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        // The state argument is unused, so the target item is centred and moves at a sixth of the
        // default speed.
        startSmoothScroll(smoothScroller)
    }
}
