package unnamed

import android.view.View
import com.norvitix.android.network.models.PaymentBillingDetailModel

class ChipGroupCheckedStateTracker(private val billingModel: PaymentBillingDetailModel?) : TransportInternal() {

    class ChipViewHolder(
        val connection: RewardDoubleUpItemBinding?
    ): PartiallyGwtIncompatible(
        connection?.root
    )

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.reward_double_up_item
    }

    override fun onBindViewHolder(incompatible: PartiallyGwtIncompatible) {
        // Throws ClassCastException if the holder was not made by createViewHolder.
        bind(incompatible as ChipViewHolder)
    }

    override fun onCreateViewHolder(view: View): PartiallyGwtIncompatible = createViewHolder(view)

    protected fun createViewHolder(view: View): ChipViewHolder = ChipViewHolder(RewardDoubleUpItemBinding.bind(view))

    protected fun bind(context: ChipViewHolder?) {
        context?.connection?.run {
            // A null model or name becomes the text "null" here, because Kotlin's toString on null
            // gives that string, unlike remark, which falls back to empty.
            getAuthRequestContext(billingModel?.name.toString())
            isCompatVectorFromResourcesEnabled(billingModel?.tag.toString())
            setCustomHttpHeaders(billingModel?.remark ?: "")
        }
    }

}
