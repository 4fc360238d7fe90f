/*
 * Shows booking payment method info as a RecyclerView item backed by a data-binding layout.
 * createViewHolder inflates the layout into the itemBinding field, and onCreateViewHolder wraps
 * that stored binding in a PaymentMethodsHolder, so it depends on createViewHolder having run
 * first. On every bind, a new BookingPaymentMethodsViewModel is built from the LiveData sources
 * and click listeners given to the constructor and set on the holder's binding.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentMethodsViewModel

class TextLayoutAlgorithm1(
    private val bookingPaymentMethods: MutableLiveData<VoucherModel.PaymentInfoModel>,
    private val payATablePaymentMethods: MutableLiveData<List<VoucherModel.PaymentInfoModel>>,
    private val viewBookingMenuPaymentInfoClickListener: View.OnClickListener,
    private val viewBookingBillInfoClickListener: View.OnClickListener,
    private val viewPaymentRecordClickListener: View.OnClickListener,
    private val resetPasswordClickListener: View.OnClickListener? = null
) : NorviTixRecyclerViewItem<TextLayoutAlgorithm1.PaymentMethodsHolder>() {

    /**
     * Holds only the most recently inflated binding, and reading it before createViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: ItemBookingPaymentMethodsInfoBinding
    lateinit var viewModel: BookingPaymentMethodsViewModel

    override fun createViewHolder(parent: ViewGroup): PaymentMethodsHolder {
        itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        // Null when the parent's context is not a LifecycleOwner, in which case LiveData used in
        // the layout is not observed.
        itemBinding.lifecycleOwner = parent.context as? LifecycleOwner
        return super.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PaymentMethodsHolder) {
        // Replaced on each bind, so this field refers to the view model of the last bound holder.
        viewModel =
            BookingPaymentMethodsViewModel(
                NorviTixApplication.dispatch(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                bookingPaymentMethods,
                payATablePaymentMethods,
                viewBookingMenuPaymentInfoClickListener,
                viewBookingBillInfoClickListener,
                viewPaymentRecordClickListener,
                resetPasswordClickListener
            )
        holder.bindViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.item_booking_payment_methods_info

    override fun onCreateViewHolder(view: View): PaymentMethodsHolder {
        return PaymentMethodsHolder(itemBinding)
    }

    inner class PaymentMethodsHolder(var binding: ItemBookingPaymentMethodsInfoBinding) : NorviTixRecyclerViewHolder(binding.root) {

        init {
            // Gives the inner list a vertical linear layout once per holder, at creation.
            binding.recyclerView.layoutManager = LinearLayoutManager(this.binding.root.context)
        }

        fun bindViewModel(viewModel: BookingPaymentMethodsViewModel) {
            binding.setViewModel(viewModel)
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
