/*
 * A single recycler row with a title, a button label and an optional click handler, all fixed when
 * the item is built. The row's view is a data-binding layout inflated by createHolder.
 * onBindViewHolder passes the three values into the binding, which applies them.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R

class OptionItemAdapter(
    private val title: String,
    private val buttonTitle: String,
    private val onClickListener: View.OnClickListener?,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by createHolder; any other holder type throws here.
        bindHolder(holder as OptionItemViewHolder)
    }

    override fun onCreateViewHolder(parent: View): NorviTixRecyclerViewHolder {
        return createHolder(parent)
    }

    protected open fun createHolder(parent: View): OptionItemViewHolder {
        // A parent that is not a ViewGroup is passed as null, so inflation then has no parent
        // layout parameters.
        val view = PoiListGpsBarBinding.inflate(LayoutInflater.from(parent.context), parent as? ViewGroup, false)
        return OptionItemViewHolder(view)
    }

    protected open fun bindHolder(holder: OptionItemViewHolder) {
            holder.bind(title, buttonTitle, onClickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_new_poi_list_gps_bar
    }

    inner class OptionItemViewHolder(val binding: PoiListGpsBarBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun bind(title: String, text: String, onClickListener: View.OnClickListener?) {
            binding.setTitle(title)
            binding.setButtonTitle(text)
            binding.setClickHandler(onClickListener)
        }
    }
}
