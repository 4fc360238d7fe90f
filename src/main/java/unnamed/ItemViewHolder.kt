/*
 * Builds a full-span staggered-grid row that hosts a nested list; create prepares the binding and
 * layout, and bind lazily installs the nested adapter and pushes the latest items into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ItemViewHolder(val binding: StaggeredItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ItemViewHolder {
            val binding =
                StaggeredItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Stays null when the context is not a LifecycleOwner.
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            val layoutParams =
                binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            // Has no effect unless the root's layout params are staggered-grid params.
            layoutParams?.isFullSpan = true
            return ItemViewHolder(binding)
        }
    }

    fun bind(headers: ItemsModel.ItemsSource?) {
        // The adapter is created only on the first bind, so a recycled holder keeps reusing its
        // adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.let {
                it.itemAnimator = null
                it.adapter = ItemListAdapter()
            }
        }
        (binding.recyclerView.adapter as? ItemListAdapter)?.submitList(
            headers?.items ?: emptyList()
        )
    }
}
