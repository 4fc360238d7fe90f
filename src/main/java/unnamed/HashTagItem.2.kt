package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.norvitix.android.R
import com.norvitix.android.network.models.HashTagModel

class HashTagItem(
    val model: HashTagModel,
    val list: ItemActionListener<HashTagModel>?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * A null holder passes through; a non-null holder of another type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) = bindHolder(holder as HashTagViewHolder?)

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder = createHolder(view)

    protected fun createHolder(view: View?): HashTagViewHolder {
        val context = view?.context
        // Uses view as the layout parent only when it is a ViewGroup, and never attaches the
        // inflated root to it.
        val binding = HashTagItemBinding.inflate(LayoutInflater.from(context), view as? ViewGroup, false).also {
            it.lifecycleOwner = context as? LifecycleOwner
        }
        return HashTagViewHolder(binding)
    }

    protected fun bindHolder(holder: HashTagViewHolder?) {
        holder?.bind(model, list)
    }

    override fun getLayoutId(): Int = R.layout.item_publish_form_hash_tag

    /**
     * Inner class, so each holder keeps a reference to the item that created it.
     */
    inner class HashTagViewHolder(private val binding: HashTagItemBinding) : NorviTixRecyclerViewHolder(binding.root) {
        val itemBinding: HashTagItemBinding
            get() = binding

        fun bind(model: HashTagModel, list: ItemActionListener<HashTagModel>?) {
            binding.setModel(model)
            binding.setListener(list)
            // Position is captured at bind time and goes stale if items move without a rebind.
            binding.setPosition(adapterPosition)
        }
    }
}
