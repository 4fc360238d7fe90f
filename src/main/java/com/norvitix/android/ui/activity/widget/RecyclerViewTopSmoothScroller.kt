/*
 * Smooth-scrolls a RecyclerView so the target item's top edge stops aligned with the list's top.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class RecyclerViewTopSmoothScroller(val context: Context) : LinearSmoothScroller(context){

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

}
