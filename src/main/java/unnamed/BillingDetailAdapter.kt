/*
 * Shows billing detail rows from a LiveData BillingModel in a RecyclerView, skipping any detail
 * whose tag is null or contains '-'. getItemCount and bindBillingDetail apply the same filter, so
 * adapter positions index the same filtered list. Every row uses one view type and one layout.
 * Promo-code rows get the click listener, and their promo flag comes from isForfeitCharged.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.R
import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel
import com.norvitix.android.ui.enums.BillingDetailItemEnum

class BillingDetailAdapter(
    private val billingModel: MutableLiveData<BillingModel>,
    private val itemHeight: Int,
    private val promoCodeClickListener: View.OnClickListener? = null,
    private val isForfeitCharged: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        bindBillingDetail(holderView as BillingDetailViewHolder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // All rows return the same constant view type, so they share one recycled pool, and
        // inflateViewHolder ignores viewType.
        return BillingDetailViewHolder::class.java.hashCode()
    }

    override fun getItemCount(): Int {
        // A null item or null tag makes contains evaluate to null rather than false, so such
        // entries are excluded; a null model or list gives 0.
        return billingModel.value?.billingDetails?.filter { it?.tag?.contains('-') == false }?.size ?: 0
    }

    inner class BillingDetailViewHolder(private val binding: ItemBillingDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillingModel.BillingDetailModel?){
            item?.let {
                binding.billingLayout.minimumHeight = CommonUtils.dispatch(arrayOf<Any?>(binding.root.context,
                    itemHeight), -1099337556, 1099337559, itemHeight) as Int
                binding.model = it
                // Both branches set the listener and flag because holders are recycled, so a promo
                // row's listener must not carry over to a plain row.
                if (it.type == BillingDetailItemEnum.BillingPriceTypePromoCode.value()) {
                    binding.clickListener = promoCodeClickListener
                    binding.showPromo = isForfeitCharged
                } else {
                    binding.clickListener = null
                    binding.showPromo = false
                }
            }
        }
    }

    fun inflateViewHolder(parent: ViewGroup,viewType: Int): BillingDetailViewHolder{
        val binding = DataBindingUtil.inflate<ItemBillingDetailBinding>(
            LayoutInflater.from(parent.context), R.layout.item_billing_detail,
            parent, false
        )
        return BillingDetailViewHolder(binding)
    }

    fun bindBillingDetail(holder: BillingDetailViewHolder, position: Int){
        // The list is filtered again on every bind, so the LiveData value must not change without
        // the adapter being notified, or position can fall outside the filtered list.
        holder.bind(billingModel.value?.billingDetails?.filter { it?.tag?.contains('-') == false }?.get(position))
    }
}
