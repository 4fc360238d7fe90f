/*
 * Supplies a recycler item backed by the item_short_review_edit_photo data-binding layout.
 * createViewHolder inflates the binding, gives it the parent's context as lifecycle owner and
 * wraps it in ViewHolder. onBindViewHolder then passes the constructor's click listener into that
 * binding. Building from an already inflated view returns null.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.norvitix.android.R

class ShortReviewEditPhotoItem(private val clickListener: View.OnClickListener): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Holds only the most recently inflated binding, because each createHolder call overwrites it.
     */
    private var holderView: ItemShortReviewEditPhotoBinding? = null

    inner class ViewHolder(private val binding: ItemShortReviewEditPhotoBinding?)
        : NorviTixRecyclerViewHolder(binding?.root) {
        fun getBinding(): ItemShortReviewEditPhotoBinding?{
            return binding
        }

        fun bindClickListener(clickListener: View.OnClickListener){
            this.binding?.setClickListener(clickListener)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_short_review_edit_photo
    }

    protected fun bindHolder(holder: ViewHolder?){
        holder?.bindClickListener(clickListener)
    }

    fun createHolder(parent: ViewGroup?): ViewHolder{
        this.holderView = DataBindingUtil.inflate<ItemShortReviewEditPhotoBinding>(LayoutInflater.from(parent?.context), layoutId, parent, false)?.apply {
            // The lifecycle owner stays null when the parent's context is not a LifecycleOwner.
            this.lifecycleOwner = (parent?.context as? LifecycleOwner)
        }
        return ViewHolder(this.holderView)
    }

    protected fun createHolderFromView(view: View): Nothing? {
        // Always null, so onCreateViewHolder cannot build a holder from an existing view.
        return null
    }

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        return createHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The holder must be this item's ViewHolder, because any other holder type throws
        // ClassCastException; a null holder skips binding.
        bindHolder(holder as ViewHolder?)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder? {
        return createHolderFromView(itemView)
    }
}
