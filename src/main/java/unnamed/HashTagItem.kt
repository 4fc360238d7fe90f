package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.network.models.HashTagModel

/**
 * List row for one hash tag; the optional items list is handed to the binding with it.
 */
class HashTagItem (private val items: ItemList<HashTagModel>?,
                   private val hashTag: HashTagModel) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.item_media_caption_hash_tag
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder?) {
        bind(viewHolder as HashTagViewHolder?)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        val binding = HashTagItemBinding.inflate(LayoutInflater.from(view?.context),
            view as? ViewGroup, false)
        // Set only when the parent's context is a LifecycleOwner; otherwise LiveData bindings are
        // not observed.
        binding.lifecycleOwner = view?.context as? LifecycleOwner
        return HashTagViewHolder(binding)
    }

    protected fun bind(holder: HashTagViewHolder?) {
        // Position is read when the row is bound, not when the item is created.
        holder?.bind(hashTag, adapterPosition, items)
    }


    inner class HashTagViewHolder(val binding: HashTagItemBinding) :
        NorviTixRecyclerViewHolder(binding.root) {
        fun bind(model: HashTagModel?, position: Int, items: ItemList<HashTagModel>?) {
            binding.setModel(model)
            binding.setPosition(position)
            binding.setItems(items)
            // The dispatch result must be an Int, or this cast throws.
            binding.setSize((CommonUtils.dispatch(arrayOf(binding.root.context, Integer.valueOf(60)), -1099337556, 1099337559, 60) as Int))
            // Applies bindings now so a recycled row does not briefly show the previous model.
            binding.executePendingBindings()
        }
    }

}
