/*
 * Binds one billing detail model to a list row: onCreateViewHolder wraps the inflated view in a
 * ChipViewHolder that holds its binding, and onBindViewHolder casts the generic holder back and
 * copies the model's name, tag and remark into that binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.network.models.PaymentBillingDetailModel

class ChipGroupCheckedStateTracker(private val billingModel: PaymentBillingDetailModel?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    class ChipViewHolder(
        val connection: RewardDoubleUpItemBinding?
    ): NorviTixRecyclerViewHolder(
        connection?.root
    )

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.reward_double_up_item
    }

    override fun onBindViewHolder(incompatible: NorviTixRecyclerViewHolder) {
        // Throws ClassCastException if given a holder that createViewHolder did not make.
        bind(incompatible as ChipViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createViewHolder(view)

    protected fun createViewHolder(view: View): ChipViewHolder = ChipViewHolder(RewardDoubleUpItemBinding.bind(view))

    protected fun bind(context: ChipViewHolder?) {
        context?.connection?.run {
            // A null model or name yields the text "null" here, while a null remark below becomes
            // an empty string.
            getAuthRequestContext(billingModel?.name.toString())
            isCompatVectorFromResourcesEnabled(billingModel?.tag.toString())
            setCustomHttpHeaders(billingModel?.remark ?: "")
        }
    }

}
