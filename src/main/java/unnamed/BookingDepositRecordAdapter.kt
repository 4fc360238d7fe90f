/*
 * Shows payment records in a RecyclerView: submitted lists are diffed by transaction id, and each
 * row's data binding receives the record's display name, transaction date and remark.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.VoucherModel

/**
 * Rows of BookingDepositRecordBottomSheet: one item_booking_deposit_record per deposit payment record
 * (BookingDepositRecordInfoModel.records). Title = the payment's display name, subtitle = its
 * transaction date, note = its remark.
 */
class BookingDepositRecordAdapter : ListAdapter<VoucherModel.PaymentInfoModel, BookingDepositRecordAdapter.RecordViewHolder>(
    object : DiffUtil.ItemCallback<VoucherModel.PaymentInfoModel>() {
        override fun areItemsTheSame(oldItem: VoucherModel.PaymentInfoModel, newItem: VoucherModel.PaymentInfoModel): Boolean {
            // Rows match by transaction id, so a record whose other fields change is updated in
            // place rather than removed and reinserted.
            return oldItem.paymentTransactionId == newItem.paymentTransactionId
        }

        override fun areContentsTheSame(oldItem: VoucherModel.PaymentInfoModel, newItem: VoucherModel.PaymentInfoModel): Boolean {
            // Relies on the model's equals, so a change to a field that equals ignores will not
            // trigger a rebind.
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        // False because RecyclerView attaches the row view itself.
        return RecordViewHolder(ItemBookingDepositRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class RecordViewHolder(val binding: ItemBookingDepositRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(record: VoucherModel.PaymentInfoModel) {
            binding.title = record.displayName
            binding.subtitle = record.transactionDate
            binding.note = record.remark
            // Applies the values at once, so the row is measured with its new text before layout.
            binding.executePendingBindings()
        }
    }
}
