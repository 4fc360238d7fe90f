/*
 * Shows one booking as a list row whose layout is data-bound to a DoubleBookingViewModel.
 * createViewHolder inflates the layout into a stored binding, and wrapViewHolder builds the holder
 * from that stored binding, so inflation must come first. Each bind creates a fresh view model
 * holding the booking and three click listeners, then the holder binds it and adjusts the note's
 * margin.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingViewModel

class DoubleBookingItem(
    private val booking: BookingModel,
    private val cancelListener: View.OnClickListener,
    private val editListener: View.OnClickListener,
    private val callListener: View.OnClickListener
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Set by inflateViewHolder and read by each holder's bind, so the latest inflation is the one
     * bound.
     */
    private var binding: ItemDoubleBookingBinding? = null
    /**
     * Replaced with a new instance on every bindHolder call.
     */
    private var viewModel: DoubleBookingViewModel? = null

    /**
     * The binding parameter only supplies the root view; bind reads the item's binding field
     * instead.
     */
    inner class BookingViewHolder(binding: ItemDoubleBookingBinding?) :
        NorviTixRecyclerViewHolder(binding?.root) {

        fun bind(model: DoubleBookingViewModel?) {
            binding?.setViewModel(model)
            // Applies pending values now, so the visibility check below sees the bound state.
            binding?.executePendingBindings()
            // Without a visible title, the note is moved to the start edge
            if (binding?.titleView?.visibility == View.GONE && binding?.noteView?.visibility == View.VISIBLE) {
                (binding?.noteView?.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Throws ClassCastException for a holder that is not a BookingViewHolder.
        bindHolder(holder as BookingViewHolder)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return wrapViewHolder(itemView)
    }

    override fun getLayoutId(): Int = R.layout.item_double_booking

    companion object {
        const val GONE = View.GONE
    }

    fun inflateViewHolder(parent: ViewGroup): BookingViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        // Set only when the parent's context is a LifecycleOwner; otherwise null is passed.
        binding?.setLifecycleOwner(parent.context as? LifecycleOwner)
        return super.createViewHolder(binding?.root as ViewGroup) as BookingViewHolder
    }

    protected fun wrapViewHolder(view: View): BookingViewHolder {
        // The view argument is ignored; the holder is built from the stored binding.
        return BookingViewHolder(binding)
    }

    protected fun bindHolder(holder: BookingViewHolder?) {
        val activity = holder?.itemView?.context as FragmentActivity
        // Gets the application via NorviTixApplication.dispatch; any other result type makes the
        // cast throw.
        val application: Application = NorviTixApplication.dispatch(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        val factory = DoubleBookingViewModel(application)
        viewModel = factory
        viewModel?.bookingModel?.value = booking
        // Listeners map call to bind, edit to secondary and cancel to primary.
        viewModel?.bindClickListener = callListener
        viewModel?.secondaryClickListener = editListener
        viewModel?.primaryClickListener = cancelListener
        holder?.bind(viewModel)
    }

    fun getCancelListener(): View.OnClickListener = cancelListener

    fun getEditListener(): View.OnClickListener = editListener
}
