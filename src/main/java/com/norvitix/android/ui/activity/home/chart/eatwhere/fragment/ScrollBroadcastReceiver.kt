package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.belritec.util.Log
import kotlinx.coroutines.launch

/**
 * Takes a list index from a broadcast and shifts it by the fragment's offset. It scrolls the
 * recycler view one header height up or down by the sign visibilityOf returns, or not at all on
 * zero. It then emits the shifted index on intEvents.
 */
class ScrollBroadcastReceiver(private val fragment: HomeExploreEatWhereFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1, which the check below rejects, as it does an inactive
        // fragment.
        var currentIndex = intent.getIntExtra("currentIndex", -1)
        if (!fragment.isActive() || currentIndex < 0) return
        if (fragment.isActive()) {
            // Index 3 with offset 2 becomes 5, which is the value then logged, checked and
            // emitted.
            currentIndex += fragment.offset()
        }
        Log.d("HomeExploreEatWhereFragment", "position: $currentIndex")
        val searchResultPosition = fragment.visibilityOf(currentIndex)
        // Scroll by the header height in the direction of the position change
        if (searchResultPosition > 0) {
            fragment.eatWhereBinding?.recyclerView?.apply {
                val offset = fragment.eatWhereBinding?.headerContainer?.height ?: 0
                scrollBy(0, offset)
            }
        } else if (searchResultPosition < 0) {
            fragment.eatWhereBinding?.recyclerView?.apply {
                val offset = fragment.eatWhereBinding?.headerContainer?.height ?: 0
                scrollBy(0, -offset)
            }
        }
        fragment.lifecycleScope.launch {
            fragment.intEvents.emit(currentIndex)
        }
    }
}
