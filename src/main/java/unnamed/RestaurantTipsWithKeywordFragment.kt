/*
 * Holds a RecyclerView row that shows a nested list of items. create inflates the binding without
 * attaching it to the parent, and uses the parent's context as lifecycle owner when it is one.
 * init installs an ItemListAdapter with no item animator only if no adapter is set yet. bind
 * submits the state's items, or an empty list when the state is null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class RestaurantTipsWithKeywordFragment(
    private val binding: ItemListBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding.recyclerView) {
            if (adapter == null) {
                itemAnimator = null
                adapter = ItemListAdapter()
            }
        }
    }

    fun bind(item: SectionModel.ExpandableState?) {
        (binding.recyclerView.adapter as? ItemListAdapter)?.submitList(
            item?.items ?: emptyList()
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): RestaurantTipsWithKeywordFragment {
            return RestaurantTipsWithKeywordFragment(
                ItemListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
            )
        }
    }
}
