/*
 * Provides a recycler row from the item_short_review_upload_photo_add layout: it inflates the
 * layout through data binding, wraps it in a ViewHolder, and on bind hands the click listener to
 * the binding. The binding is stored on the item, so onCreateViewHolder ignores its view and
 * reuses the last inflated binding, which is null until inflateViewHolder has run.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

class ShortReviewUploadPhotoAddItem(
    private val clickListener: View.OnClickListener?,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Overwritten by each inflateViewHolder call, so it refers only to the latest inflated row.
     */
    private var binding: ItemShortReviewUploadPhotoAddBinding? = null

    override fun createViewHolder(
        parent: ViewGroup?
    ): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: NorviTixRecyclerViewHolder?
    ) {
        // A holder that is not this item's ViewHolder throws ClassCastException here.
        bindViewHolder(holder as ViewHolder?)
    }

    override fun onCreateViewHolder(
        view: View?
    ): NorviTixRecyclerViewHolder {
        return createViewHolderForView(
            view
        )
    }

    fun inflateViewHolder(
        parent: ViewGroup?
    ): ViewHolder {
        binding = DataBindingUtil.inflate<ItemShortReviewUploadPhotoAddBinding>(
            LayoutInflater.from(parent?.context),
            layoutId,
            parent,
            false,
        )
        binding?.run {
            // The lifecycle owner is set only when the parent's context is a LifecycleOwner;
            // otherwise it is set to null.
            setLifecycleOwner(
                parent?.context as? LifecycleOwner
            )
        }

        return ViewHolder(binding)
    }

    protected fun createViewHolderForView(
        view: View?
    ): ViewHolder {
        // Uses the stored binding rather than the given view.
        return ViewHolder(binding)
    }

    protected fun bindViewHolder(
        holder: ViewHolder?
    ) {
        holder?.bindClickListener(
            clickListener
        )
    }

    override fun getLayoutId(): Int =
        com.norvitix.android.R.layout.item_short_review_upload_photo_add

    inner class ViewHolder(
        val binding: ItemShortReviewUploadPhotoAddBinding?
    ) : NorviTixRecyclerViewHolder(binding?.root) {

        fun bindClickListener(
            listener: View.OnClickListener?
        ) {
            // When the binding is null the listener is not applied.
            binding?.also { itemBinding ->
                itemBinding.setClickListener(listener)
            }
        }
    }
}
