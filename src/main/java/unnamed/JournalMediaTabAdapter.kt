/*
 * Shows tabs through a ListAdapter that diffs each new list against the old one. Each row's label
 * takes the tab's title and selected state, and a click runs the tab's own onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The journal media host's tab strip: one item_journal_video_type row per MediaTabs.Tab. */
class JournalMediaTabAdapter : ListAdapter<MediaTabs.Tab, JournalMediaTabAdapter.Holder>(SAME_TAB) {

    class Holder(val binding: ItemJournalVideoTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemJournalVideoTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tab = getItem(position)
        val label = holder.binding.isCompatVectorFromResourcesEnabled
        label.text = tab.title
        label.isSelected = tab.isSelected
        /**
         * The listener is replaced on every bind, so a recycled row always calls the tab it now
         * shows.
         */
        label.setOnClickListener { tab.onClick() }
    }

    companion object {
        private val SAME_TAB = object : DiffUtil.ItemCallback<MediaTabs.Tab>() {
            // Identity is the onClick instance, compared by reference. If a list is rebuilt with
            // new lambdas, every tab counts as a new item and each row is replaced instead of
            // updated.
            override fun areItemsTheSame(oldItem: MediaTabs.Tab, newItem: MediaTabs.Tab) = oldItem.onClick === newItem.onClick
            // Uses the tab's equals, so the row rebinds when the title or selection changes while
            // onClick stays the same instance.
            override fun areContentsTheSame(oldItem: MediaTabs.Tab, newItem: MediaTabs.Tab) = oldItem == newItem
        }
    }
}
