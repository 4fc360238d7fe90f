/*
 * Callbacks for moving a list item, checking a holder's selection and clearing after a move.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemMoveListener {
    fun onItemMove(from: Int, to: Int): Boolean
    fun isItemSelected(viewHolder: RecyclerView.ViewHolder): Boolean
    fun onItemClear(viewHolder: RecyclerView.ViewHolder)
}
