/*
 * Lists the submitted orders of a take-away checkout held in LiveData, one row per order. Each row
 * holder builds a nested list with a divider and an inner adapter that was given the holder's own
 * order LiveData. bind pushes the order into the binding, picks a status color and text, then
 * updates that LiveData and refreshes the inner adapter. checkoutModel.value is read on every
 * count and bind call but never observed, so the list only changes on screen after the adapter is
 * notified.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.DineInFullServiceOrderModel
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.widget.DividerItemDecoration

class SubmittedOrderAdapter(
    private val checkoutModel: MutableLiveData<TakeAwayCheckOutModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns OrderRecordViewHolder.
        bindOrder(holder as OrderRecordViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createOrderViewHolder(parent, viewType)
    }

    fun createOrderViewHolder(parent: ViewGroup, viewType: Int): OrderRecordViewHolder {
        val binding: OrderRecordItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            com.norvitix.android.R.layout.layout_full_service_order_record_item,
            parent,
            false
        )
        return OrderRecordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null model or a null order list yields zero rows.
        return checkoutModel.value?.submittedOrders?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type derived from the holder class, so any recycled holder can
        // be rebound to any position.
        return OrderRecordViewHolder::class.java.hashCode()
    }

    fun bindOrder(holder: OrderRecordViewHolder, position: Int) {
        // position must be below the list size last reported by getItemCount. A null model or list
        // binds null.
        holder.bind(checkoutModel.value?.submittedOrders?.get(position))
    }

    inner class OrderRecordViewHolder(
        private val binding: OrderRecordItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Per-holder order handed to the nested adapter. It is overwritten on every bind, so a
         * recycled holder carries its new order.
         */
        private val order = MutableLiveData<DineInFullServiceOrderModel>()

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // Converts 56 dp to pixels for the divider's left inset; for example, density 2 gives
            // 112 px.
            val leftMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56.0f,
                binding.root.context.resources.displayMetrics
            ).toInt()
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(binding.root.context, DividerItemDecoration.Margin(leftMargin, 0, 0, 0), 1)
            )
            // Created once per holder, so later binds refresh this adapter instead of building a
            // new one.
            binding.setItemAdapter(FullServiceOrderRecordAdapter(order))
        }

        fun bind(model: DineInFullServiceOrderModel?) {
            binding.setOrder(model)
            // For a null order neither status setter runs, so the holder keeps whatever color and
            // text it showed before.
            if (model != null) {
                // status is compared against each enum's value(). Any other status gets the
                // fallback color and an empty text.
                when (model.status) {
                    TASOrderStatusEnum.FullServiceSubmitted.value() -> {
                        binding.setStatusColor(Color.parseColor("#ffb705"))
                        binding.setStatusText(
                            binding.root.context.getString(com.daltelor.R.string.dinein_status_submitted)
                        )
                    }
                    TASOrderStatusEnum.Accepted.value() -> {
                        binding.setStatusColor(Color.parseColor("#b78050"))
                        binding.setStatusText(
                            binding.root.context.getString(com.daltelor.R.string.dinein_orderrecord_preparing)
                        )
                    }
                    TASOrderStatusEnum.ReadyForPickUp.value() -> {
                        binding.setStatusColor(
                            ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.o)
                        )
                        binding.setStatusText(
                            binding.root.context.getString(com.daltelor.R.string.dinein_orderrecord_ready)
                        )
                    }
                    else -> {
                        binding.setStatusColor(
                            ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.bgy)
                        )
                        binding.setStatusText("")
                    }
                }
            }
            // Set before the refresh below, so the LiveData given to the nested adapter already
            // holds this order when that adapter is notified.
            order.value = model
            // If the binding holds no adapter, the safe call skips the refresh.
            binding.getItemAdapter()?.notifyDataSetChanged()
        }
    }
}
