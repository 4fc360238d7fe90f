/*
 * Shows coupons in a RecyclerView, one data-bound row per CouponModel. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder passes the item at that position to bind, which fills the
 * title, both prices and the sold count. A click on any row runs the same voucherWidgetAction,
 * which receives no item.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel

class VoucherWidgetAdapter(
    private var data: List<CouponModel>,
    private val voucherWidgetAction: () -> Unit,
    private val isRequiredNegativeMargin: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class VoucherViewHolder(private val binding: OrPayVoucherWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CouponModel) {
            binding.titleText.text = item.title
            binding.discountPriceText.text = item.discountPriceTag
            binding.originalPriceText.text = item.originalPriceTag
            // Adds strike-through to the existing flag set, so the original price is drawn
            // crossed out.
            binding.originalPriceText.paint.flags = binding.originalPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // The strike-through flag is OR-ed in, so rebinding a recycled row leaves it set only
            // once. The sold amount is formatted by CouponRecommendationAdapter and put into the
            // voucher_bought string.
            binding.soldAmountText.text = String.format(binding.root.context.getString(com.daltelor.R.string.voucher_bought), CouponRecommendationAdapter.formatSoldAmount(item.soldAmount))
            binding.root.setOnClickListener(::onItemClick)
            // The flag is fixed per adapter, so every row gets the same negative bottom margin and
            // recycled rows never need it cleared.
            if (isRequiredNegativeMargin) {
                val margin = binding.shadowLayout.resources.getDimension(R.dimen.voucher_widget_negative_margin)
                with(BindingAdapters) { binding.shadowLayout.setMargins(marginTop = 0f, marginBottom = -margin, marginStart = 0f, marginEnd = 0f) }
            }
        }

        private fun onItemClick(view: View?) {
            voucherWidgetAction()
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VoucherViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.or_pay_voucher_widget, parent, false))

    override fun getItemCount() = data.size

    /**
     * The cast holds because onCreateViewHolder only ever creates VoucherViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VoucherViewHolder).bind(data[position])
    }
}
