/*
 * List adapter for HeadItem entries. Each row is inflated from HeadBinding and shown by handing
 * the item to the binding. DiffUtil treats two entries as the same row when the string forms of
 * their keys match, ignoring case. It treats a row's content as unchanged only when the items are
 * equal by ==. Changed rows are rebound in place rather than removed and reinserted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class HeadItemAdapter :
    ListAdapter<HeadItem, HeadItemAdapter.PagerViewHolder>(
        object : DiffUtil.ItemCallback<HeadItem>() {
            private fun haveSameText(
                headItem1: HeadItem,
                headItem2: HeadItem
            ): kotlin.Boolean {
                // Keys that print as "ABC" and "abc" count as the same row.
                return headItem1.getKey().toString()
                    .equals(headItem2.getKey().toString(), ignoreCase = true)
            }

            private fun isSameCoordinator(
                coordinator1: HeadItem,
                coordinator2: HeadItem
            ): kotlin.Boolean {
                // This relies on HeadItem's equals; whenever it returns false, the row is rebound.
                return coordinator1 == coordinator2
            }

            override fun areItemsTheSame(
                oldItem: HeadItem,
                newItem: HeadItem
            ): kotlin.Boolean {
                return haveSameText(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: HeadItem,
                newItem: HeadItem
            ): kotlin.Boolean {
                return isSameCoordinator(oldItem, newItem)
            }
        }) {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return createPagerViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun createPagerViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val inflate = HeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A context that is not a LifecycleOwner leaves the binding with no lifecycle owner.
        inflate.setLifecycleOwner(parent.context as? LifecycleOwner)
        return PagerViewHolder(inflate)
    }

    fun bindItem(holder: PagerViewHolder, position: Int) {
        // getItem reads from the list most recently given to submitList.
        val getItem = getItem(position)
        holder.bind(getItem)
    }

   inner class PagerViewHolder(val binding: HeadBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
         fun bind(item: HeadItem) {
            binding.setItem(item)
        }
    }
}
