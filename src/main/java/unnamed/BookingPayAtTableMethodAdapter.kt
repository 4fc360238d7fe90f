/*
 * Feeds a RecyclerView from a LiveData list of payment info entries. getItemCount reads the list
 * size, and onCreateViewHolder inflates a data-bound item layout. onBindViewHolder wraps the entry
 * at each position in a new view model carrying both click listeners, and the holder sets that
 * model as the binding variable. The binding and viewModel fields keep only the latest ones
 * created or bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPayAtTableMethodViewModel

class BookingPayAtTableMethodAdapter(
    private val payATablePaymentMethods: MutableLiveData<List<VoucherModel.PaymentInfoModel>>,
    private val viewBookingBillInfoClickListener: View.OnClickListener,
    private val viewPaymentRecordClickListener: View.OnClickListener
) : RecyclerView.Adapter<BookingPayAtTableMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder call; each holder keeps its own binding, so this
     * field is not tied to any one row.
     */
    lateinit var binding: BookingPayAtTableMethodItemBinding
    lateinit var viewModel: BookingPayAtTableMethodViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.booking_pay_at_table_method_item, parent,
            false
        )
        val context = parent.context
        // A lifecycle owner lets LiveData in the layout refresh itself; it is set only when the
        // parent's context is a LifecycleOwner, otherwise null.
        binding.lifecycleOwner = when (context) {
            is LifecycleOwner -> context
            else -> null
        }
        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // A null list or null entry binds nothing, so the holder keeps whatever view model it was
        // given before.
        payATablePaymentMethods.value?.get(position)?.let { paymentInfo ->
            viewModel = BookingPayAtTableMethodViewModel(
                NorviTixApplication.getInstance(
                    arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication, MutableLiveData(paymentInfo),
                viewBookingBillInfoClickListener, viewPaymentRecordClickListener
            )
            holder.bind(viewModel)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, for example before the LiveData has a value.
        return payATablePaymentMethods.value?.size ?: 0
    }

    inner class PaymentMethodViewHolder(private var itemBinding: BookingPayAtTableMethodItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(model: BookingPayAtTableMethodViewModel) {
            itemBinding.viewModel = model
        }

    }

}
