/*
 * Turns one HashTagModel into a recycler list row in one of two layouts. The first public
 * constructor stores an item-click listener and clears isPublishForm. The second stores an action
 * listener and sets it. That flag picks both the layout id and which HashTagViewHolder.bind
 * overload runs. onCreateViewHolder inflates a HashTagItemBinding and ties it to the view's
 * context when that context is a LifecycleOwner.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.HashTagModel
import com.norvitix.android.ui.activity.widget.ItemClickListener as HashTagClickListener
import unnamed.OnItemClickListener as HashTagActionListener

/**
 * List row for one hash tag. The caption screen's row hands the optional items list to the
 * binding with it; the publish form's row hands its click listener.
 */
class HashTagItem private constructor(
    private val items: HashTagClickListener<HashTagModel>?,
    private val hashTag: HashTagModel,
    val list: HashTagActionListener<HashTagModel>?,
    private val isPublishForm: Boolean
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    constructor(items: HashTagClickListener<HashTagModel>?, hashTag: HashTagModel) : this(items, hashTag, null, false)

    constructor(model: HashTagModel, list: HashTagActionListener<HashTagModel>?) : this(null, model, list, true)

    val model: HashTagModel
        get() = hashTag

    override fun getLayoutId(): Int {
        return if (isPublishForm) R.layout.item_publish_form_hash_tag else R.layout.item_media_caption_hash_tag
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder?) {
        // The nullable cast lets null through, but a holder of any other type throws
        // ClassCastException, so holders must come from onCreateViewHolder.
        bind(viewHolder as HashTagViewHolder?)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        // The view is used as the parent only when it is a ViewGroup, and false leaves attaching
        // the row to the list.
        val binding = HashTagItemBinding.inflate(LayoutInflater.from(view?.context),
            view as? ViewGroup, false)
        // When the context is not a LifecycleOwner, the owner is set to null.
        binding.lifecycleOwner = view?.context as? LifecycleOwner
        return HashTagViewHolder(binding)
    }

    protected fun bind(holder: HashTagViewHolder?) {
        if (isPublishForm) {
            holder?.bind(hashTag, list)
        } else {
            holder?.bind(hashTag, adapterPosition, items)
        }
    }


    inner class HashTagViewHolder(val binding: HashTagItemBinding) :
        NorviTixRecyclerViewHolder(binding.root) {
        val itemBinding: HashTagItemBinding
            get() = binding

        fun bind(model: HashTagModel?, position: Int, items: HashTagClickListener<HashTagModel>?) {
            binding.setModel(model)
            binding.setPosition(position)
            binding.setItems(items)
            // The value from CommonUtils.dispatch is cast to Int, so a result of any other type
            // throws ClassCastException.
            binding.setSize((CommonUtils.dispatch(arrayOf(binding.root.context, Integer.valueOf(60)), -1099337556, 1099337559, 60) as Int))
            // Applying the bindings at once keeps a recycled row from briefly showing the previous
            // item's values.
            binding.executePendingBindings()
        }

        /**
         * Unlike the other overload, this one does not call executePendingBindings, so its values
         * wait for the binding's next scheduled pass.
         */
        fun bind(model: HashTagModel, list: HashTagActionListener<HashTagModel>?) {
            binding.setModel(model)
            binding.setListener(list)
            binding.setPosition(adapterPosition)
        }
    }

}
