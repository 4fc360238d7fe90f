/*
 * Inflates and binds the list footer row. create sets the binding's lifecycle owner from the
 * parent context, but only when that context is a LifecycleOwner. It also makes the row span every
 * column of a staggered grid.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FooterViewHolder(
    private val binding: ItemFooterBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Footer) {
        binding.setItem(item)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): FooterViewHolder {
            val binding = ItemFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
                isFullSpan = true
            }
            return FooterViewHolder(binding)
        }
    }
}
