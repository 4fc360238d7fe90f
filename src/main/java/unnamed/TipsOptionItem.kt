/*
 * Shows one tip option in a recycler list. Binding sets a title, which is a custom-tip label or a
 * percentage, and an amount prefixed with the region's currency symbol. It also pushes the
 * selected flag into the view binding. A click hands the option's tip back through onTipsSelected.
 * percentText takes the tip's percent when set, otherwise amount over the bill total times 100,
 * and falls back to 0 on missing data or failure.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.LoggerUtil
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel

class TipsOptionItem(
    private val regionId: Int,
    private val paymentSummary: PaymentMethodsViewModel.TipsOptionItem,
    private val rewardResponse: RewardListRewardResponse?,
    private val onTipsSelected: (RewardListRewardResponse.TipsOption) -> Unit
) : NorviTixRecyclerViewItem<TipsOptionItem.Holder>() {

    override fun onCreateViewHolder(view: View): Holder {
        return Holder(TipsBinding.bind(view))
    }

    override fun onBindViewHolder(holder: Holder?) {
        holder?.run {
            binding?.run {
                // A null percent marks the custom option, which gets the G14N style and a
                // localized label. A set percent gets BGY18B and text such as "15%".
                val title = if (paymentSummary.tip.percent == null) {
                    this.count = com.norvitix.mpsdk.R.style.G14N
                    itemView.context?.getString(com.daltelor.R.string.payment_summary_tips_custom)
                } else {
                    this.count = com.norvitix.mpsdk.R.style.BGY18B
                    "${percentText()}%"
                }
                this.title = title
                val amount = paymentSummary.tip.amount
                // The currency symbol is looked up by regionId and joined to the formatted amount.
                // A null amount leaves the text empty.
                amountText = if (amount != null) {
                    val doubleValue = amount.toDouble()
                    RegionManager.getInstance(root.context).currencySymbol(regionId) + FormatUtils.formatDecimalAuto(doubleValue)
                } else ""
                this.selected = paymentSummary.selected
            }
            // The listener is set again on every bind, so a recycled row always reports this
            // item's tip.
            itemView?.setOnClickListener {
                onTipsSelected(paymentSummary.tip)
            }
        }
    }

    private fun percentText(): String {
        val value = try {
            try {
                // Percentage given directly, or derived from the amount and the bill total
                val percent = paymentSummary.tip.percent
                val amount = paymentSummary.tip.amount
                val totalPrice = rewardResponse?.billing?.totalPrice
                when {
                    percent != null -> percent
                    // The division comes before the multiplication by 100, so an amount of 3.0 on
                    // a total of 20.0 gives 15.0.
                    amount != null && totalPrice != null -> amount / totalPrice * 100
                    else -> 0.0
                }
            } catch (e: Exception) {
                // Exceptions are logged and the percentage becomes 0.0. The outer catch turns any
                // other Throwable into 0.0 without logging.
                LoggerUtil.log(e.toString())
                0.0
            }
        } catch (e: Throwable) {
            0.0
        }
        return FormatUtils.formatDecimalRange(value, 0, 1)
    }

    override fun getLayoutId(): Int = com.norvitix.android.R.layout.checkout_tips_item

    /**
     * The binding may be null, so its root passed to the base holder may be null too, and
     * onBindViewHolder skips the binding work.
     */
    class Holder(val binding: TipsBinding?) : NorviTixRecyclerViewHolder(binding?.root)
}
