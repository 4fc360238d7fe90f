/*
 * Shows one chosen loyalty-point redemption as a row in a recycler list. The view holder wraps a
 * view binding of the row layout. Binding hands the redemption and the currency sign to the
 * holder, which writes a message line and a negated amount.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.LanguageModel
import com.norvitix.android.network.models.RewardListRewardResponse

class SelectedLoyaltyItem(
    private val redeemItem: RewardListRewardResponse.LoyaltyPointRedeem,
    private val dollarSign: String
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.item_selected_loyalty

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder { return createViewHolder(view) }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder, and
        // any other holder type throws.
        bindViewHolder(holder as ViewHolder)
    }

    protected fun createViewHolder(view: View?): ViewHolder {
        if (view == null) throw NullPointerException("view == null")
        return ViewHolder(ItemSelectedLoyaltyBinding.bind(view))
    }

    protected fun bindViewHolder(headers: ViewHolder?) {
        // A null holder is skipped without binding.
        headers?.also { holder ->
            // 設定 Redeem 及 dollarsign
            holder.applyRedeem(redeemItem, dollarSign)
        }
    }

    class ViewHolder(private val track: ItemSelectedLoyaltyBinding?) :
        NorviTixRecyclerViewHolder(track?.getRoot()) {

        fun getTextTrack() = track
        fun applyRedeem(redeem: RewardListRewardResponse.LoyaltyPointRedeem, s: String) {
            // 設定 Redeem
            track?.apply {
                // A missing redeem price is shown as a formatted zero.
                val paymentAmount = LoyaltyPointUtils.formatPrice(redeem.redeemPrice?.toFloat() ?: 0f)
                val type = LoyaltyPointUtils.getPointType(redeem.membershipPointType)
                // The "%@" slot in the point type's display format is filled with the amount, and
                // if no text is found the message argument is empty.
                val messagePayLoyaltyAmount = (LanguageModel.CREATOR.getLang(type.pointDisplayFormatInText) ?: "").replace("%@", paymentAmount)
                setMessage(root.context.getString(com.daltelor.R.string.payment_loyalty_redeem, messagePayLoyaltyAmount))
                // For sign "$" and a formatted amount "12.50", this reads "-$12.50".
                setAmount("-$s$paymentAmount")
            }

        }
    }
}
