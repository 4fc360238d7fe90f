/*
 * RecyclerView adapter that lists payment transactions as refund rows. Each row is data-bound to
 * its ORPaymentResponse and titled with its one-based position and formatted creation time. A
 * click posts that response into the shared MutableLiveData for an observer to act on. A null list
 * yields zero rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.ORPaymentResponse

import java.text.SimpleDateFormat
import java.util.Date

class RefundAdapter(
        private val associatePaymentTransactions: List<ORPaymentResponse>?,
        private val onAssociateRefundClick: MutableLiveData<ORPaymentResponse>
) : RecyclerView.Adapter<RefundAdapter.RefundViewHolder>() {
    
    override fun getItemCount(): Int = associatePaymentTransactions?.size ?: 0
    
    override fun onBindViewHolder(holder: RefundViewHolder, position: Int) {
        // getOrNull passes null to bind, instead of throwing, when the position is out of range.
        holder.bind(associatePaymentTransactions?.getOrNull(position), position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder {
        val binding = DataBindingUtil.inflate<ItemPaymentDetailRefundBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_detail_refund,
            parent,
            false
        )!!
        return RefundViewHolder(binding)
    }
    
    inner class RefundViewHolder(
            private val binding: ItemPaymentDetailRefundBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(response: ORPaymentResponse?, position: Int) {
            // The formatter is rebuilt on every bind, using the locale from the application
            // instance.
            val format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                (NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getLocale()
            )
            binding.payment = response
            // Position 2 gives a title starting with "3. ", followed by the time as yyyy-MM-dd
            // HH:mm; without a createTime, the title is null.
            binding.title = if (response?.createTime == null) {
                null
            } else {
                "${position + 1}. ${format.format(response.createTime as Date)}"
            }
            binding.clickListener = View.OnClickListener {
                onAssociateRefundClick.value = response
            }
            // Applies the bindings immediately, so a recycled row shows the new values before it
            // is drawn.
            binding.executePendingBindings()
        }
    }
}
