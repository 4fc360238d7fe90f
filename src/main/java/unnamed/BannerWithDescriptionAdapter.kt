/*
 * A list item that shows one partner promotion as a banner image with an optional title and
 * remark, and passes taps on the whole row to a supplied listener. The item keeps the model and
 * the listener. onCreateViewHolder binds the data-binding class to the view it is given and wraps
 * it in the inner holder. onBindViewHolder casts the generic holder back to that holder and calls
 * bindPromotion, which fills the views from the kept model.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel

class BannerWithDescriptionAdapter : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {
  private val partnerPromotionModel: PartnerPromotionModel
  private val clickListener: View.OnClickListener

  /**
   * Constructor
   */
  constructor(
    partnerPromotionModel: PartnerPromotionModel,
    clickListener: View.OnClickListener
  ) : super() {
    this.partnerPromotionModel = partnerPromotionModel
    this.clickListener = clickListener
  }

  /**
   * The layout ID
   */
  override fun getLayoutId(): Int {
    return R.layout.banner_with_description_view
  }

  /**
   * Inflate ViewHolder
   */
  protected fun inflateViewHolder(view: View): BannerWithDescriptionViewHolder {
    return BannerWithDescriptionViewHolder(DataBindingUtil.bind(view))
  }

  /**
   * Bind ViewHolder
   */
  protected fun bindViewHolder(viewHolder: BannerWithDescriptionViewHolder) {
    viewHolder.bindPromotion(partnerPromotionModel, clickListener)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
    return inflateViewHolder(view)
  }

  override fun onBindViewHolder(baseViewHolder: NorviTixRecyclerViewHolder) {
    // The cast only succeeds for a holder made by this item's onCreateViewHolder; a holder from
    // another item type would throw ClassCastException.
    bindViewHolder(baseViewHolder as BannerWithDescriptionViewHolder)
  }

  /**
   * DataBindingUtil.bind returns a nullable binding, so the holder accepts null, and bindPromotion
   * then leaves the view untouched.
   */
  inner class BannerWithDescriptionViewHolder(private val binding: BannerWithDescriptionBinding?) :
    NorviTixRecyclerViewHolder(binding?.root) {

    /**
     * Bind promotion
     */
    fun bindPromotion(
      partnerPromotionModel: PartnerPromotionModel,
      clickListener: View.OnClickListener
    ) {
      if (binding != null) {
        // A null or empty title hides the view with GONE so it takes no space; the VISIBLE branch
        // must also reset visibility, since a recycled view may still be GONE from an earlier
        // bind.
        if (partnerPromotionModel.title.isNullOrEmpty()) {
          binding.titleView.visibility = View.GONE
        } else {
          binding.titleView.visibility = View.VISIBLE
          binding.titleView.setText(partnerPromotionModel.title ?: "")
        }
        if (partnerPromotionModel.remark.isNullOrEmpty()) {
          binding.remarkView.visibility = View.GONE
        } else {
          binding.remarkView.visibility = View.VISIBLE
        }
        // Uses only the first banner's imageUrl; a null list, an empty list or a null url all pass
        // "" to Glide.
        Glide.with(binding.imageView)
          .load(partnerPromotionModel.banners?.getOrNull(0)?.imageUrl ?: "")
          .into(binding.imageView)
        // The remark text is set even when the view is hidden, so an earlier remark never stays in
        // the recycled view.
        binding.remarkView.text = partnerPromotionModel.remark ?: ""
        binding.root.setOnClickListener(clickListener)
      }
    }
  }
}
