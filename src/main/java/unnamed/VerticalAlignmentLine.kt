/*
 * Displays one partner promotion entry in a recycler list as a membership panel, a banner image or
 * nothing at all. inflateViewHolder inflates a data-binding layout, keeps the binding in a field
 * and wraps it in the inner holder. onBindViewHolder then passes the constructor's model,
 * fragment, listeners and padding to the holder's bind. bind sets the padding, picks one display
 * mode and flushes the pending bindings.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum

class VerticalAlignmentLine(
  private val model: PartnerPromotionModel,
  private val fragment: NorviTixSuperFragment,
  private val partnerPromotionClickListener: View.OnClickListener,
  private val pointConnectClickListener: View.OnClickListener,
  private val leftAndRightPadding: Int
): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
  companion object {
    const val VISIBILITY_GONE = View.GONE
  }
  /**
   * Set only by inflateViewHolder and null until then; createViewHolderFromView wraps whatever
   * binding was stored here last.
   */
  private var binding : ItemPartnerPromotionBinding? = null

  override fun createViewHolder(group: ViewGroup): NorviTixRecyclerViewHolder? {
    return inflateViewHolder(group)
  }

  override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
    // The holder must be a PartnerPromotionViewHolder, otherwise the cast throws
    // ClassCastException.
    bindHolder(holder as PartnerPromotionViewHolder?)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder? {
    return createViewHolderFromView(view)
  }

  fun inflateViewHolder(group: ViewGroup): PartnerPromotionViewHolder? {
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(group.context),
      layoutId, group, false
    )
    // The lifecycle owner is the group's context only if that context implements LifecycleOwner,
    // otherwise null; the !! throws if inflate returned null.
    binding!!.setLifecycleOwner(group.context as? LifecycleOwner)
    return PartnerPromotionViewHolder(binding)

  }

  protected fun bindHolder(holder: PartnerPromotionViewHolder?) {
    holder?.bind(model, fragment, partnerPromotionClickListener, pointConnectClickListener, leftAndRightPadding)
  }

  /**
   * The view argument is ignored; the holder is built from the stored binding field.
   */
  protected fun createViewHolderFromView(view: View?): PartnerPromotionViewHolder? {
    return PartnerPromotionViewHolder(binding)
  }

  override fun getLayoutId(): Int {
    return R.layout.item_partner_promotion
  }

  inner class PartnerPromotionViewHolder(itemBinding: ItemPartnerPromotionBinding?) :
    NorviTixRecyclerViewHolder(itemBinding?.getRoot()) {
    private val binding: ItemPartnerPromotionBinding? = itemBinding
    fun bind(
      model: PartnerPromotionModel,
      fragment: NorviTixSuperFragment,
      partnerPromotionClickListener: View.OnClickListener,
      pointConnectClickListener: View.OnClickListener,
      leftAndRightPadding: Int
    ) {
      // This method writes through the itemBinding passed to the constructor.
      val banners = model.banners
      // Left and right come from dispatch given leftAndRightPadding, top from dispatch given 6,
      // and bottom is fixed at 0; each result is cast to Int, so any other return type throws.
      binding?.promotionContainer?.setPadding(
        CommonUtils.dispatch(
          arrayOf<Any?>(binding?.root?.context, leftAndRightPadding),
          -1099337556,
          1099337559,
          leftAndRightPadding
        ) as Int,
        CommonUtils.dispatch(
          arrayOf<Any?>(binding?.root?.context, 6),
          -1099337556,
          1099337559,
          6
        ) as Int,
        CommonUtils.dispatch(
          arrayOf<Any?>(binding?.root?.context, leftAndRightPadding),
          -1099337556,
          1099337559,
          leftAndRightPadding
        ) as Int, 0
      )
      binding?.setModel(model)
      binding?.setPartnerPromotionClickListener(partnerPromotionClickListener)
      // Reset to visible so that a reused holder hidden by an earlier bind's else branch shows
      // again.
      binding?.root?.visibility = View.VISIBLE
      // The branches are tested in order, so an AIA template with a non-null bindingStatus shows
      // the membership panel even when banners also holds an image.
      when {
        model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.value && model.bindingStatus != null -> {
          binding?.setMembershipVisible(true)
          binding?.setBannerVisible(false)
          binding?.promotionContainer?.setBackgroundResource(com.norvitix.mpsdk.R.color.w)
          binding?.setPointConnectClickListener(pointConnectClickListener)
          PartnerPromotionHelper.bindMembershipView(
            model,
            binding?.membershipView,
            fragment
          )
        }
        // Needs a non-empty list whose first element is non-null with a non-empty imageUrl; only
        // banners[0] is ever shown.
        banners != null && banners.size > 0 && banners[0] != null && !TextUtils.isEmpty(
          banners[0].imageUrl
        )  -> {
          binding?.setMembershipVisible(false)
          binding?.setBannerVisible(true)
          binding?.setBanner(banners[0])
          PartnerPromotionHelper.bindBannerImage(
            banners[0] as PartnerPromotionModel.PartnerPromotionBannerModel,
            binding?.bannerImage,
            fragment
          )
        }
        else  -> {
          // Hides the whole item when neither membership nor a usable banner applies.
          binding?.root?.visibility = VISIBILITY_GONE
          binding?.setMembershipVisible(false)
          binding?.setBannerVisible(false)
        }
      }
      // Applies the variable changes now instead of at the next frame, so the item is measured
      // with its chosen mode.
      binding?.executePendingBindings()
    }

  }
}
