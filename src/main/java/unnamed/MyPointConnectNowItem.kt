/*
 * Supplies one recycler list row that shows a PayloadModel through data binding on the
 * layout_my_point_connect_now layout. onCreateViewHolder binds the given view into a Holder.
 * onBindViewHolder casts the holder back to Holder and hands it the payload fixed at construction.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R

class MyPointConnectNowItem(private val payload: PayloadModel) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast throws if the holder did not come from this item's createHolder.
        bindHolder(holder as Holder)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return createHolder(itemView)
    }

    override fun getLayoutId(): Int = R.layout.layout_my_point_connect_now

    protected open fun createHolder(itemView: View) = Holder(DataBindingUtil.bind(itemView))

    protected open fun bindHolder(holder: Holder?) {
        holder?.bind(payload)
    }


    /**
     * The binding may be null, in which case bind does nothing.
     */
    inner class Holder(private val binding: MyPointConnectNowBinding?) : NorviTixRecyclerViewHolder(binding?.root) {
        fun bind(payload: PayloadModel) {
            binding?.setPayload(payload)
        }
    }
}
