package com.norvitix.android.ui.activity.sr1.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the fragment's scroll listener, if any, to the RecyclerView.
 */
class ScrollListenerAddition(
    private val fragment: Sr1FilterBarBaseFragment,
    private val recyclerView: RecyclerView
) {
    fun add() {
        // The listener is read when this runs; null means nothing is attached.
        fragment.scrollListener?.let { listener ->
            recyclerView.addOnScrollListener(listener)
        }
    }
}
