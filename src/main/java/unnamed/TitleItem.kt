/*
 * Shows a title string as a row in a NorviTix recycler list and can mark that row as sticky.
 * onCreateViewHolder wraps the view in a data-bound Holder, and onBindViewHolder writes the title
 * into it.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyItem
import android.view.View
import androidx.databinding.DataBindingUtil

class TitleItem(
    private val title: String,
    private val isSticky: Boolean
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>(), NorviTixRecyclerViewStickyItem {


    override fun getLayoutId(): Int = com.norvitix.android.R.layout.my_booking_item_title_view

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The holder must come from onCreateViewHolder. Any other NorviTixRecyclerViewHolder fails this cast.
        bindHolder(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    /**
     * Returns the flag given to the constructor. It is fixed for the item's lifetime.
     */
    override fun isSticky(): Boolean {
        return isSticky
    }

    /**
     * Called on every bind, so a recycled holder always shows this item's title.
     */
    protected fun bindHolder(holder: Holder) {
        holder.setTitle(title)
    }

    /**
     * If the binding is null, setTitle does nothing.
     */
    inner class Holder(private val binding: TitleViewBinding?) : NorviTixRecyclerViewHolder(binding?.root) {
        fun setTitle(txt: String) {
            binding?.titleText?.text = txt
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    protected fun createHolder(view: View): Holder {
        return Holder(DataBindingUtil.bind(view))
    }
}
