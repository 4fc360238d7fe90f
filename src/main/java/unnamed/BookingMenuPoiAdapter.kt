/*
 * Supplies one RecyclerView item that inflates the booking-menu POI layout through data binding
 * and fills it from a BookingMenuDetailViewModel and two click listeners. Creation goes from
 * createViewHolder to inflateViewHolder. That method stores the new binding in the shared binding
 * field before it passes the root view to the base class. onCreateViewHolder then builds the
 * holder from that stored field.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel

class BookingMenuPoiAdapter(
    private val viewModel: BookingMenuDetailViewModel,
    private val sr2ClickListener: View.OnClickListener,
    private val viewAllPoiList: View.OnClickListener,
) : NorviTixRecyclerViewItem<BookingMenuPoiAdapter.PoiViewHolder>() {

    inner class PoiViewHolder(mBookingMenuDetailBinding: ItemBookingMenuDetailPoiBinding) : NorviTixRecyclerViewHolder(mBookingMenuDetailBinding.root) {
        private val holderBinding = mBookingMenuDetailBinding

        // Binds through the binding this holder was created with
        fun bind() {
            holderBinding.setViewModel(viewModel)
            // The view-all listener becomes the layout's next action, and sr2ClickListener becomes
            // its back action.
            holderBinding.setNextClickListener(viewAllPoiList)
            holderBinding.setBackClickListener(sr2ClickListener)
            holderBinding.executePendingBindings()
        }
    }

    lateinit var binding: ItemBookingMenuDetailPoiBinding

    override fun getLayoutId(): Int {
        return R.layout.item_booking_menu_detail_poi
    }

    fun inflateViewHolder(parent: ViewGroup): PoiViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                getLayoutId(), parent, false)
        val context = parent.context
        // An Activity or other LifecycleOwner context lets LiveData in the layout update itself;
        // any other context leaves the owner null.
        binding.setLifecycleOwner(if (context is LifecycleOwner) context else null)
        return super.createViewHolder(binding.root as ViewGroup) as PoiViewHolder
    }

    override fun onBindViewHolder(holder: PoiViewHolder) {
        holder.bind()
    }

    override fun createViewHolder(parent: ViewGroup): PoiViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onCreateViewHolder(view: View): PoiViewHolder {
        return wrapViewHolder(view)
    }

    /**
     * The view argument is ignored, so each holder wraps whichever binding was assigned last;
     * calling this before inflateViewHolder fails on the uninitialized lateinit field.
     */
    protected fun wrapViewHolder(view: View): PoiViewHolder {
        return PoiViewHolder(binding)
    }
}
