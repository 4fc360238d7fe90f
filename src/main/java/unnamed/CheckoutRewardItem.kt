/*
 * Binds one loyalty-point earn option into a recycler row. It builds a spanned point label from
 * the option's membership type, that type's dollar symbol and the point value, then shows the
 * description and the selected state. Taps are passed to the supplied callback. The view holder
 * wraps a binding bound to the checkout_reward_item layout in onCreateViewHolder.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel
import java.util.Locale

class CheckoutRewardItem(
    private val item: PaymentMethodsViewModel.LoyaltyPointEarnOption,
    private val onClick: (PaymentMethodsViewModel.LoyaltyPointEarnOption) -> Unit
) :
    NorviTixRecyclerViewItem<CheckoutRewardItem.RewardViewHolder>() {
    override fun onBindViewHolder(holder: RewardViewHolder?) {
        holder?.binding?.let { binding ->
            val loyaltyPointEarn = item.pointEarn
            val point = loyaltyPointEarn?.point?.lowercase(Locale.getDefault())
            val loyaltyPointEarn1 = item.pointEarn
            // The membership type is lowercased with the default locale, and a null type becomes
            // an empty string before the symbol lookup.
            var membershipType = loyaltyPointEarn1?.membershipPointType?.lowercase(Locale.getDefault()).orEmpty()
            val dollarSymbol = PointUtils.getLoyaltyPointRedeem(membershipType)?.dollarSymbol.orEmpty()
            // The type sits literally inside braces, followed by the symbol and the point. A point
            // of "12.0" ends with ".0" and becomes "12", and a null point adds nothing.
            val sapn = "{$membershipType}$dollarSymbol" + if (point?.endsWith(".0")
                    == true
            ) point.replace(
                ".0",
                ""
            ) else point.orEmpty()
            binding.pointText.text = PriceSpanner.buildSpannedHtml(sapn, binding.root.context, 16f)
            val loyaltyPointEarn2 = item.pointEarn
            binding.descriptionText.text = loyaltyPointEarn2?.description.orEmpty()
            binding.setSelected(item.selected)
        }

        // The listener is set again on each bind, so a recycled row reports the item bound last.
        holder?.itemView?.setOnClickListener {
            onClick(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.checkout_reward_item

    override fun onCreateViewHolder(view: View): RewardViewHolder = RewardViewHolder(CheckoutRewardItemBinding.bind(view))

    class RewardViewHolder(
        val binding: CheckoutRewardItemBinding?
    ) : NorviTixRecyclerViewHolder(binding?.root)
}
