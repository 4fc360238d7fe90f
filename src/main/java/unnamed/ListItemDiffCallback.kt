package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
):DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].getItemId() == newList[newItemPosition].getItemId()
    }

    /**
     * Always true, so DiffUtil never reports a matched item as changed and content updates on a
     * kept id are not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
