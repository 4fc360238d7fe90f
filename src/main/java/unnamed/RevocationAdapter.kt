/*
 * Shows RevocationItem lists in a RecyclerView. ListAdapter diffs each submitted list with the
 * callback below, onCreateViewHolder inflates one RevocationItemBinding per row, and
 * onBindViewHolder passes the item at that position to its binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.text.equals

/**
 * RecyclerView的适配器
 * 使用ListAdapter进行差异更新
 * 使用DataBinding绑定列表项
 */
internal class RevocationAdapter(
) : ListAdapter<RevocationItem, RevocationAdapter.ItemHolder>(object : DiffUtil.ItemCallback<RevocationItem>() {
    override fun areItemsTheSame(oldItem: RevocationItem, newItem: RevocationItem): Boolean {
        // Rows are matched by key without regard to case, so keys "abc" and "ABC" count as the
        // same item.
        return oldItem.key.equals(newItem.key, ignoreCase = true)
    }
    override fun areContentsTheSame(oldItem: RevocationItem, newItem: RevocationItem): Boolean {
        // Only status is compared, so a change to any other field of a matched item does not make
        // DiffUtil report a change for that row.
        return oldItem.status == newItem.status
    }
}) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    inner class ItemHolder(
        val binding: RevocationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(groupings: RevocationItem) {
            binding.setItem(groupings)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = RevocationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // If the parent context is not a LifecycleOwner, the cast yields null and the binding
            // gets no lifecycle owner.
            setLifecycleOwner(parent.context as? LifecycleOwner)
        }
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(hierarchy: ItemHolder, position: Int) {
        getItem(position).apply {
            hierarchy.bind(this)
        }
    }
}
