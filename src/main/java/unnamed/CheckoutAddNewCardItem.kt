/*
 * A recycler list item for the checkout "add new card" row. Creating a holder binds the layout and
 * attaches a view model built from the click listener, type, theme mode and source. Binding then
 * pushes the card info and reward data into that view model's live data. Holder creation must come
 * first, because bind reads the view model set there.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutAddNewCardItemViewModel

class CheckoutAddNewCardItem(private val paymentPreview: RewardListRewardResponse?,
                             private val addNewCardClickListener: View.OnClickListener?,
                             private val cardInfoModel: GatewayModel.CardInfoModel?,
                             private val type: Int?,
                             private val themeMode: String?,
                             private val createSource: Int?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast assumes the holder came from this class's createViewHolder; any other holder
        // type throws ClassCastException.
        bindCard(holder as CardViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    override fun getTypeId(): Int {
        // Each instance uses its own view type, so a holder is only reused by the item that created it.
        return System.identityHashCode(this)
    }

    override fun getItemId(): Long {
        // A null type yields -1 as the id.
        return type?.toLong()?: -1L
    }

    override fun getLayoutId(): Int {
        return R.layout.checkout_add_new_card_item
    }

    protected fun createViewHolder(view: View): CardViewHolder {
        // Every later use of the binding is null-safe, so a null result leaves the holder without
        // a view model and bind then does nothing.
        val binding = DataBindingUtil.bind<CheckoutAddNewCardItemBinding>(view)
        // The context is used as lifecycle owner only if it is one; otherwise the owner stays null
        // and the layout does not observe the live data fields.
        binding?.lifecycleOwner = view.context as? LifecycleOwner
        // Each holder gets its own view model, with type and theme mode wrapped in new
        // MutableLiveData that hold this item's constructor values.
        binding?.viewModel = CheckoutAddNewCardItemViewModel(NorviTixApplication.dispatch(
                    emptyArray(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication, addNewCardClickListener, MutableLiveData(type), MutableLiveData(themeMode), createSource)
        return CardViewHolder(binding)
    }

    protected fun bindCard(holder: CardViewHolder) {
        holder.bind(cardInfoModel, paymentPreview)
    }

    inner class CardViewHolder(private val binding: CheckoutAddNewCardItemBinding?): NorviTixRecyclerViewHolder(binding?.root) {

        fun bind(cardInfo: GatewayModel.CardInfoModel?, payment: RewardListRewardResponse?){
            // Assigning value updates the live data synchronously, so bind must run on the main
            // thread; both fields accept null.
            binding?.viewModel?.cardInfo?.value = cardInfo
            binding?.viewModel?.rewardList?.value = payment
        }
    }

}
