package com.norvitix.android.ui.activity.sr1.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes the fragment's scroll listener, if any, from the RecyclerView.
 */
class ScrollListenerRemoval(
    private val fragment: Sr1FilterBarBaseFragment,
    private val recyclerView: RecyclerView
) {
    fun remove() {
        // The listener is read when this runs; a null listener makes it a no-op.
        fragment.scrollListener?.let { listener ->
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
