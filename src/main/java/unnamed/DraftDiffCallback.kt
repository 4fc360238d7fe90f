// Stand-in for the video editor SDK's missing DraftDiffCallback: the same draft is the same uuid; its row
// changes when the draft or its selection changes. Here and not in stubs/ because it compares SelectableDraftItem.
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DraftDiffCallback(
    private val oldItems: List<SelectableDraftItem>,
    private val newItems: List<SelectableDraftItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldItems[oldPosition].draftItem.uuid == newItems[newPosition].draftItem.uuid
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldItems[oldPosition]
        val new = newItems[newPosition]
        return old.isSelected == new.isSelected && old.draftItem.updateTime == new.draftItem.updateTime
    }
}
