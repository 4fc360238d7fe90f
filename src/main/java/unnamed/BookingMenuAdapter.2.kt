/*
 * Shows the booking edit menu as one RecyclerView item, built with data binding from a
 * BookingMenuListAdapter held in MutableLiveData. createViewHolder inflates the layout, stores the
 * binding in a field and wraps it in a holder. The holder then sets up a vertical list. On bind,
 * the current LiveData value is pushed into the binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R

class BookingMenuAdapter(private val menuLiveData: MutableLiveData<BookingMenuListAdapter>) : NorviTixRecyclerViewItem<BookingMenuAdapter.BookingMenuViewHolder>() {

    /**
     * Set by createViewHolder. Because it is lateinit, reading it before that call throws, and
     * each new inflation replaces it.
     */
    private lateinit var binding: LayoutBookingEditMenuBinding
    override fun getLayoutId() = R.layout.layout_booking_edit_menu
    override fun onCreateViewHolder(view: View): BookingMenuViewHolder {
        return createBindingViewHolder(view)
    }

    /**
     * Ignores the passed view and wraps the binding field, so it relies on createViewHolder having
     * just inflated it.
     */
    protected fun createBindingViewHolder(view: View): BookingMenuViewHolder {
        return BookingMenuViewHolder(binding)
    }

    override fun createViewHolder(group: ViewGroup): BookingMenuViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val layoutId = getLayoutId()
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            group,
            false
        ) as LayoutBookingEditMenuBinding
        // This is null when the context is not a LifecycleOwner, and then the binding gets no
        // lifecycle owner.
        val lifecycleOwner = group.context as? LifecycleOwner
        binding.setLifecycleOwner(lifecycleOwner)
        return super.createViewHolder(binding.root as ViewGroup)
    }

    override fun onBindViewHolder(holder: BookingMenuViewHolder) {
        // Does nothing while the LiveData holds null.
        menuLiveData?.value?.let { holder.bindOrientation(it) }
    }

    /**
     * The holder keeps its own binding, used by init and bindOrientation.
     */
    inner class BookingMenuViewHolder(private val binding: LayoutBookingEditMenuBinding) : NorviTixRecyclerViewHolder(binding.root) {
        init {
            val linearLayoutManager = LinearLayoutManager(binding.root.context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = linearLayoutManager
        }

        fun bindOrientation(repoProvider: BookingMenuListAdapter) {
            binding.setBookingMenuListAdapter(repoProvider)
            // Applies the new adapter at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
