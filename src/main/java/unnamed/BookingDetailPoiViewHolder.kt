/*
 * Holds the booking place binding for one list row and attaches view models to it on each bind.
 * bindViewModels sets text auto-sizing, swaps the alert-message observer to the new view model,
 * then assigns both models and flushes the binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailHeadViewModel
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel
import com.belritec.util.Log

class BookingDetailPoiViewHolder(index: ItemBookingDetailPoiBinding, private val clickableSpan: ClickableSpan) : NorviTixRecyclerViewHolder(index.root) {
    private val binding: ItemBookingDetailPoiBinding
    /**
     * Logs each alert message under a fixed tag; one instance is reused so it can be removed from
     * the previous LiveData.
     */
    private val alertObserver = Observer<String> { message ->
        Log.d("bookingAlertMessage", message)
    }
    /**
     * Remembers the LiveData being observed so the next bind can detach from the old view model.
     */
    private var alertMessage: LiveData<String>? = null

    fun bindViewModels(viewModel: BookingDetailHeadViewModel, checkInViewModel: CheckInViewModel) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text shrinks from 13sp down to 1sp in 1sp
        // steps to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.binding!!.titleText as TextView, 1, 13, 1, 2)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.binding!!.addressText as TextView, 1, 13, 1, 2)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.binding!!.phoneText as TextView, 1, 13, 1, 2)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.binding!!.remarkText as TextView, 1, 13, 1, 2)
        val lifecycleOwner = binding!!.getLifecycleOwner()
        // Detaches from the previous view model first; without this, a rebound row would log
        // alerts from every earlier booking.
        alertMessage?.removeObserver(alertObserver)
        alertMessage = null
        // The adapter sets an owner only when the context is a LifecycleOwner; without one,
        // nothing is observed and alertMessage stays null.
        if (lifecycleOwner != null) {
            val liveData = viewModel.getBookingAlertMessage()
            liveData.observe(lifecycleOwner, alertObserver)
            alertMessage = liveData
        }
        this.binding!!.setHeadModel(viewModel)
        this.binding!!.setCheckInModel(checkInViewModel)
        this.binding!!.executePendingBindings()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
    }

    init {
        this.binding = index
    }
}
