/*
 * Shows one booking as a recycler row, together with a booking type and an optional manage-click
 * listener. Creating the holder inflates the binding, attaches a new view model built on the
 * application instance, and sets the context as lifecycle owner when it is one. Binding writes all
 * three values into that view model on each bind, so a reused holder takes the new row's values.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.home.viewmodel.MyOrInboxNoShowViewItemViewModel

class NoShowItem(private val booking: BookingModel, private val bookingType: Int, private val onManageClick: View.OnClickListener?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.layout_myor_inbox_no_show_item
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by createHolder below; any other holder type throws
        // ClassCastException.
        bind(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): Holder {
        val binding = LayoutMyorInboxNoShowItemBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        val arg = NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        binding.setViewModel(MyOrInboxNoShowViewItemViewModel(arg))
        // A context that is not a LifecycleOwner passes null here, and the layout then does not
        // follow the LiveData values written in bindBooking.
        binding.setLifecycleOwner(view.getContext() as? LifecycleOwner);
        return Holder(binding)
    }

    protected fun bind(holder: Holder) {
        holder.bindBooking(booking, bookingType, onManageClick)
    }

    inner class Holder(val binding: LayoutMyorInboxNoShowItemBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bindBooking(booking: BookingModel, bookingType: Int, onManageClick: View.OnClickListener?) {
            binding.getViewModel()?.setType(bookingType)
            // The booking and the listener go into LiveData holders whose values are replaced on
            // each bind; a null listener is stored as null.
            binding.getViewModel()?.getBooking()?.value = booking
            binding.getViewModel()?.getOnManageClick()?.value = onManageClick
        }
    }

    companion object {
        const val KIND_NONE = 0
        const val KIND_BOOKING = 1
        const val KIND_CANCELLED = 2
        const val KIND_EXPIRED = 3
    }
}
