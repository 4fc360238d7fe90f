/*
 * A RecyclerView row that holds a nested RecyclerView and shows a holder's items in it. create
 * inflates the binding, init installs an ItemListAdapter once, and bind submits the item list to
 * that adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(
    private val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.run {
            // An adapter already present on the inflated view is kept; item animations are
            // disabled only when a new adapter is installed.
            if (adapter == null) {
                itemAnimator = null
                adapter = ItemListAdapter()
            }
        }
    }

    fun bind(holder: SettingsModel.Holder?) {
        val adapter = this.binding.recyclerView.adapter
        // If the adapter was replaced with another type, bind does nothing.
        if (adapter is ItemListAdapter) {
            // A null holder submits an empty list.
            adapter.submitList(holder?.items() ?: listOf())
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ItemViewHolder {
            val binding = ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // use the hosting context as lifecycle owner when it provides one
            binding.lifecycleOwner = parent.context as? LifecycleOwner

            return ItemViewHolder(binding)
        }
    }
}
