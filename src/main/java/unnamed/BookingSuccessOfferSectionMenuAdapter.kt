/*
 * Wraps one menu row of a booking-success offer section as a recycler item. Creating the holder
 * inflates a data-binding layout into the shared binding field. Binding builds a fresh view model
 * from the menu LiveData, section index and data, and hands it to the holder. Creation must run
 * before any bind or holder-for-view call, since both read the lateinit binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingSuccessOfferSectionMenuViewModel

class BookingSuccessOfferSectionMenuAdapter(private val bookingMenuLiveData: MutableLiveData<BookingMenuModel>, private val sectionIndex: Int, private val data: AbstractData
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Replaced on every bind, so it holds only the model from the most recent bind.
     */
    lateinit var viewModel: BookingSuccessOfferSectionMenuViewModel
    lateinit var binding: ItemBookingSuccessOfferSectionMenuBinding

    override val layoutId: Int
        get() = R.layout.item_booking_success_offer_section_menu

    override fun createViewHolder(group: ViewGroup): NorviTixRecyclerViewHolder {
        return createBindingViewHolder(group)
    }

    /**
     * The cast means any holder not created by this item throws ClassCastException here.
     */
    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) = bindViewHolder((viewHolder as OfferSectionMenuViewHolder))

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createViewHolderForView(view)

    /**
     * Stores the binding in the field before delegating, because createViewHolderForView builds
     * its holder from that field. Reading the field before this runs throws
     * UninitializedPropertyAccessException.
     */
    fun createBindingViewHolder(group: ViewGroup): OfferSectionMenuViewHolder {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(group.context),
                layoutId,
                group,
                false
            )
        // This is null when the context is not a LifecycleOwner, and then LiveData-bound
        // expressions in the layout are not observed.
        binding.lifecycleOwner = group.context as? LifecycleOwner

        return super.createViewHolder(binding.root as ViewGroup) as OfferSectionMenuViewHolder
    }

    protected fun createViewHolderForView(view: View): OfferSectionMenuViewHolder {
        return OfferSectionMenuViewHolder(binding)
    }

    protected fun bindViewHolder(viewHolder: OfferSectionMenuViewHolder) {
        // Application instance handed to the view model
        val application = NorviTixApplication.dispatch(
            arrayOfNulls<Any>(0),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // A new view model is built on each bind, so state from an earlier bind of this item is
        // not carried over.
        viewModel = BookingSuccessOfferSectionMenuViewModel(application, bookingMenuLiveData, sectionIndex, data)
        viewHolder.bindModel(viewModel)
    }

    inner class OfferSectionMenuViewHolder(var binding: ItemBookingSuccessOfferSectionMenuBinding
    ) : NorviTixRecyclerViewHolder(binding.root) {
        fun bindModel(model: BookingSuccessOfferSectionMenuViewModel) {
            binding.viewModel = model
        }
    }
}
