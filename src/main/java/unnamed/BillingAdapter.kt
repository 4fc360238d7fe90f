package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.TakeAwayCheckOutModel

class BillingAdapter(private val billing: TakeAwayCheckOutModel.BillingModel?) :
    RecyclerView.Adapter<BillingAdapter.BillingDetailViewHolder>() {

    /**
     * A null billing or null detail list shows zero rows.
     */
    override fun getItemCount() = billing?.billingDetails?.size ?: 0

    override fun onBindViewHolder(holder: BillingDetailViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingDetailViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BillingDetailViewHolder {
        val binding = DataBindingUtil.inflate<PaymentDetailServiceFeeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.payment_detail_service_fee_item,
            parent,
            false
        )!!
        return BillingDetailViewHolder(binding)
    }

    fun bindItem(holder: BillingDetailViewHolder, position: Int) {
        // getOrNull binds null rather than throwing when the position is past the end of the list.
        val detail = billing?.billingDetails?.getOrNull(position)
        holder.bind(detail)
    }

    inner class BillingDetailViewHolder(private val binding: PaymentDetailServiceFeeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TakeAwayCheckOutModel.BillingModel.BillingDetailModel?) {
            binding.setBillingDetail(model)
            // Bindings are applied now, so a recycled row shows its new detail before it is drawn.
            binding.executePendingBindings()
        }
    }

    companion object {
        const val PREVIEW_LIMIT = 8
    }
}
