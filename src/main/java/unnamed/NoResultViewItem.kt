/*
 * A list item with view type 0 whose holder keeps a NoResultViewItemBinding. Creation inflates the
 * binding, and binding writes no data into the view.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R

class NoResultViewItem : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The view is used as parent only when it is a ViewGroup. attachToParent is false, so the root
     * is attached later by the caller.
     */
    protected open fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(
            NoResultViewItemBinding.inflate(
                LayoutInflater.from(view.context),
                view as? ViewGroup ?: null,
                false
            )
        )
    }

    protected open fun bindViewHolder(holder: ViewHolder) {

    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    /**
     * The holder must be this item's ViewHolder; any other type makes the cast throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bindViewHolder(holder as ViewHolder)
    }

    override fun getLayoutId() = R.layout.layout_no_reuslt_view_item

    inner class ViewHolder(val binding: NoResultViewItemBinding) : NorviTixRecyclerViewHolder(binding.root)

}
