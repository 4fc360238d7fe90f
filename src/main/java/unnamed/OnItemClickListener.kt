package unnamed

import android.view.View

/** A click on a list item: the item, its adapter position and the clicked view. */
fun interface OnItemClickListener<T> {
    fun onItemClicked(item: T, position: Int, view: View)
}
