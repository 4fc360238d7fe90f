/*
 * Forwards RecyclerView scroll state changes to a ScrollController, mapping idle and dragging to
 * onIdle and settling to onSettling.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val father: ScrollController) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any other state value is ignored.
        when(newState) {
            // Dragging is handled the same way as idle
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                father.onIdle()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                father.onSettling()
            }
        }
    }

}
