/*
 * A recycler row that inflates its own data-bound layout and forwards clicks on the whole row to
 * the given listener.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R

class ViewAllLevelItem(viewAllLevelClickListener: View.OnClickListener) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    private val clickListener: View.OnClickListener = viewAllLevelClickListener

    override fun getLayoutId() = R.layout.item_view_booking_all_level

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        bindItem(holder as ItemViewHolder?)
    }

    /**
     * This always returns null. Holders for this item come from createViewHolder(parent) instead.
     */
    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder? = createNoViewHolder(view)

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder = createItemViewHolder(parent)

    protected fun bindItem(holder: ItemViewHolder?) {
        holder?.bind()
    }

    protected fun createNoViewHolder(view: View?): Nothing? = null

    fun createItemViewHolder(parent: ViewGroup?): ItemViewHolder {
        // The view is inflated without attaching it to the parent; the recycler adds it itself.
        val binding = ItemViewBookingAllLevelBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        // The lifecycle owner is set only when the parent's context implements LifecycleOwner;
        // otherwise it is null.
        binding.lifecycleOwner = parent?.context as? LifecycleOwner

        return ItemViewHolder(binding)
    }

    /**
     * This is an inner class so that bind can reach the item's clickListener.
     */
    inner class ItemViewHolder(val binding: ItemViewBookingAllLevelBinding) :
        NorviTixRecyclerViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener(clickListener)
            // Applies pending binding changes at once, so the row is up to date before it is
            // drawn.
            binding.executePendingBindings()
        }
    }
}
