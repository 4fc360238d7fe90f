/*
 * Shows a paged list of payment records in a RecyclerView, adding a trailing loading row while the
 * view model's paging has a non-empty next link. Binding that loading row calls
 * viewModel.loadPayments, so scrolling to the end asks for the next page. Each payment row fills
 * its data binding with description, status text, colour and icon, amount and a day/month/year
 * date. Tapping a row opens PaymentDetailActivity with the transaction id. The count, view type
 * and binding all read viewModel.payments directly, so the list and paging state must agree
 * whenever the adapter is notified.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.DateTime
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.TransactionStatus
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import com.norvitix.android.ui.activity.profile.payment.PaymentRecordView
import com.norvitix.android.ui.activity.settings.record.PaymentRecordViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.absoluteValue

class PaymentRecordAdapter(
    val viewModel: PaymentRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaymentRecordView {
    companion object {
        const val VIEW_TYPE_PAYMENT = 1
        const val VIEW_TYPE_LOADING = 2
    }

    /**
     * Holds no data; binding it is the trigger for loading more payments.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PaymentRecordViewHolder(private val binding: PaymentRecordItemBinding) : RecyclerView.ViewHolder(binding.root),
        PaymentRecordView {
        companion object {
            fun create(parent: ViewGroup): PaymentRecordViewHolder {
                val binding = PaymentRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PaymentRecordViewHolder(binding)
            }

            /**
             * The transaction id travels as a string under "trans_id"; a null item or id puts null
             * there. The flag is always true from this list.
             */
            private fun openPaymentDetail(holder: PaymentRecordViewHolder, item: ORPaymentResponse?, view: View?) {
                val bundle = Bundle()
                bundle.putString("trans_id", item?.paymentTransactionId?.toString())
                bundle.putBoolean("isromPaymentRecordList", true)
                val context = holder.binding.root.context
                val intent = Intent(context, PaymentDetailActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        /**
         * A null item still binds: the status resources get a null status and the amount becomes
         * null.
         */
        fun bind(item: ORPaymentResponse?) {
            val context = binding.root.context
            binding.setPayment(item)

            binding.setPaymentDescription(getPaymentDescription(item))
            binding.setStatusText(getStatusTextRes(item?.status)?.let { context.getString(it) })
            binding.setStatusColor(ContextCompat.getColor(context, getStatusBackgroundRes(item?.status)))

            // The currency starts as the region's symbol from the app's country setting and may be
            // null when there is no setting.
            val display = item?.let {
                var currency = (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication?)?.getCountrySetting()      // get from country setting
                    ?.let { setting ->
                        val regionId = setting.getRegionId()
                        RegionManager.getInstance(NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999,
                            2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .getCurrencySymbol(regionId)
                    }
                // A missing billing or price counts as 0.0 for the sign test, so it takes the
                // non-negative branch.
                val value = it.billing?.finalPrice ?: 0.0
                // the billing's own currency symbol takes precedence over the region's
                it.billing?.currencySymbol?.let { symbol -> currency = symbol }
                StringBuilder()
                    .apply {
                        // A negative amount puts the sign before the currency symbol. For -12.5
                        // with symbol "$", it writes '-' and '$', then the formatDecimalAuto form of 12.5.
                        if (value >= 0) {
                            append(currency)
                            append(it.billing?.finalPrice?.let { FormatUtils.formatDecimalAuto(value) })        // get from API
                        } else {
                            append('-')
                            append(currency)
                            append(it.billing?.finalPrice?.let { FormatUtils.formatDecimalAuto(value.absoluteValue) })        // get from API
                        }
                    }
                    .toString()
            }
            binding.setAmount(display)
            binding.setStatusIcon(getStatusIconRes(item?.status))
            // The date shown is the first non-null of payment time, cancel time and expiry time.
            // For a cancelled record without a payment time, the cancel time is shown.
            bindDate(item?.paymentTime ?: item?.cancelTime ?: item?.paymentExpiryTime)
            binding.root.setOnClickListener { openPaymentDetail(this, item, it) }
            binding.executePendingBindings()
        }

        /**
         * Only Paid and Cancel map to icons, a double tick and a cross; every other simple status
         * gets no icon.
         */
        override fun getStatusIconRes(status: TransactionStatus?): Int? {
            return when (PaymentRecordView.PaymentSimpleStatus.fromStatus(status)) {
                PaymentRecordView.PaymentSimpleStatus.Paid -> R.drawable.icon_tick_double
                PaymentRecordView.PaymentSimpleStatus.Cancel -> R.drawable.icon_cross
                else -> null
            }
        }

        private fun bindDate(time: DateTime?) {
            // With no date only the day is reset to null before returning, so month and year are
            // not touched.
            time ?: run { binding.setDay(null)
                return
            }

            val calendar = Calendar.getInstance()
            // The month is formatted with pattern "MMM" in the app's locale, while day and year
            // come from a Calendar in the device's default time zone.
            val dateFormat = SimpleDateFormat("MMM", (NorviTixApplication.getInstance(arrayOfNulls<Any>(0),
                -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getLocale())
            calendar.time = time
            with(binding) {
                setDay(calendar.get(Calendar.DAY_OF_MONTH).toString())
                setMonth(dateFormat.format(calendar.time))
                setYear(calendar.get(Calendar.YEAR).toString())
            }
        }
    }

    /**
     * Any view type other than VIEW_TYPE_PAYMENT inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PAYMENT -> PaymentRecordViewHolder.create(parent)
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_recyclerview_loading, parent, false);
                LoadingViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        val paging = viewModel.paymentHistory.value?.paging
        return when {
            // A null paging or next gives false here too, so the extra row appears only for a
            // non-empty next link. With 10 payments and a next link the count is 11, and position
            // 10 becomes the loading row.
            paging?.next?.isNullOrEmpty() == false -> viewModel.payments.size + 1
            else -> viewModel.payments.size
        }
    }

    /**
     * loadMore runs each time the loading row is bound, not once per page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PaymentRecordViewHolder -> holder.bind(viewModel.payments.getOrNull(position))
            is LoadingViewHolder -> loadMore()
        }
    }

    private fun loadMore() {
        viewModel.loadPayments()
    }

    /**
     * A position past the end of payments, or a null entry, yields the loading type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewModel.payments.getOrNull(position)) {
            null -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_PAYMENT
        }
    }
}
