/*
 * A recycler list row for one billing detail that inflates its layout through data binding, keeps
 * that binding on the item and builds a BillingViewHolder around it. The holder then pushes the
 * model, the listener and the positions into the binding and picks the label style from the
 * quantity. createViewHolderFromView reads the stored binding, so it works only after
 * inflateViewHolder has set it.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.VoucherModel.PaymentInfoModel.BillingDetailModel

class BillingDetailItem constructor(
  private val billingDetail: BillingDetailModel,
  private val index: Int,
  private val listener: unnamed.OnItemClickListener<BillingDetailModel>,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
  /**
   * Set only in inflateViewHolder; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ItemBookingDetailBillingBinding

  override fun getLayoutId(): Int = R.layout.item_booking_detail_billing

  override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
    return inflateViewHolder(parent)
  }

  override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
    // The cast expects a holder built by this item; any other holder type throws
    // ClassCastException.
    bindViewHolder(holder as BillingViewHolder)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
    return createViewHolderFromView(view)
  }

  fun inflateViewHolder(parent: ViewGroup): BillingViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      LayoutInflater.from(parent.context), getLayoutId(), parent, false
    ) as ItemBookingDetailBillingBinding
    this.binding = binding
    // The binding gets a lifecycle owner only when the context is one; otherwise it is set to
    // null.
    binding.lifecycleOwner = parent.context as? LifecycleOwner
    return super.createViewHolder(binding.root as ViewGroup) as BillingViewHolder
  }

  protected fun createViewHolderFromView(view: View): BillingViewHolder {
    // The view argument is ignored; the holder wraps the binding stored by inflateViewHolder.
    return BillingViewHolder(this.binding)
  }

  protected fun bindViewHolder(viewHolder: BillingViewHolder?) {
    viewHolder?.bind(billingDetail, index, listener)
  }

  class BillingViewHolder(binding: ItemBookingDetailBillingBinding) : NorviTixRecyclerViewHolder(binding.root) {

    var binding: ItemBookingDetailBillingBinding = binding

    fun bind(
      billingModel: BillingDetailModel,
      position: Int,
      listener: unnamed.OnItemClickListener<BillingDetailModel>
    ) {
      this.binding.run {
        billingDetail = billingModel
        itemListener = listener
        symbol = "x"
        // itemPosition is the adapter position at bind time, while index is the fixed index passed
        // to the item's constructor.
        itemPosition = adapterPosition
        index = position
        // A quantity of 1 or more gives both labels BGY18M; a quantity of 0 or below gives them
        // BGY18N.
        if (billingModel.quantity > 0) {
          nameLabel.setTextAppearance(
            this.getRoot().context, com.norvitix.mpsdk.R.style.BGY18M
          )
          tagLabel.setTextAppearance(
            this.getRoot().context, com.norvitix.mpsdk.R.style.BGY18M
          )
        } else {
          nameLabel.setTextAppearance(
            this.getRoot().context, com.norvitix.mpsdk.R.style.BGY18N
          )
          tagLabel.setTextAppearance(
            this.getRoot().context, com.norvitix.mpsdk.R.style.BGY18N
          )
        }
        // The new text appearance can change the label sizes, so the row is laid out again.
        this.getRoot().requestLayout()
      }
    }
  }
}
