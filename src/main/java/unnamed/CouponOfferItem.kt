/*
 * Shows one coupon offer as a recycler list item, with a door photo, a styled discount label, a
 * title, prices, a bookmark count and button text that depend on the coupon type.
 * onCreateViewHolder binds the layout through wrapViewHolder and sets the door image width given
 * at construction. onBindViewHolder passes the stored model and that width to
 * CouponViewHolder.bind. bind puts the model in the container's tag, and the click handler reads
 * it from there to open a detail screen, so a click does anything only after bind has run.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.enums.OfferTypeEnum

class CouponOfferItem(private val couponModel: CouponModel, private val doorImgWidth: Int) :
    NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    inner class CouponViewHolder(private val binding: LayoutMmsPromotionOfferItemBinding?) :
        NorviTixRecyclerViewHolder(binding?.getRoot()) {
        init {
            binding?.originalPriceText?.let {
                // OR-ing the flag keeps the paint's other flags; it is set once here because the
                // holder is reused across binds.
                it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            binding?.container?.setOnClickListener { v -> onItemClick(v) }
        }

        private fun onItemClick(v: View) {
            // The tag is set at the end of bind; with no CouponModel tag (binding null or never
            // bound) the click is ignored.
            val dependency = v.tag as? CouponModel ?: return
            var activity: Class<*> = OfferDetailActivity::class.java
            // Only the Vouchers type opens VoucherDetailActivity; every other type, including a
            // null type, opens OfferDetailActivity.
            if (dependency.couponType?.equals(OfferTypeEnum.Vouchers.value()) == true) {
                activity = VoucherDetailActivity::class.java
            }
            val intent = Intent(v.context, activity)
            val bundle = Bundle()
            bundle.putInt("couponId", dependency.couponId)
            bundle.putString("offerType", dependency.couponType.toString())
            bundle.putInt("regionId", dependency.regionId)
            intent.putExtras(bundle)
            v.context.startActivity(intent)
        }

        fun bind(model: CouponModel, itemWidth: Int) {
            // With no binding, nothing is filled and the views keep whatever they showed before.
            val binding = binding ?: return
            var photoUrl: String? = null
            // Only the first door photo's full URL is used; an empty or missing list gives a null
            // URL.
            val photos: CouponModel.LogoPhotos? = model.doorPhotos?.firstOrNull()
            photoUrl = photos?.urls?.full
            binding.setPhotoUrl(photoUrl)
            // The region config is looked up by the coupon's own regionId, and a missing discount
            // type is passed on as -1.
            val staff = RegionManager.getInstance(binding.getRoot().context).getCountryModel(model.regionId)

            val temp = staff?.tmConfig?.offerConfig
            val string =
                temp?.getDiscountTypeStringByTypeId(binding.root.context, model.tmOfferDetail?.discountType ?: -1)
            // discountLabel is null when no type text is found and empty when the tag is null or
            // empty; for example "Save %@" with tag "20%" gives "Save 20%".
            val odd = model.tmOfferDetail?.tag
            // "%@" in the discount type text is the placeholder for the offer tag
            val discountLabel =
                if (string == null) null else if (odd.isNullOrEmpty()) "" else string.replace("%@", odd)
            var spannableString: SpannableStringBuilder? = null
            if (!discountLabel.isNullOrEmpty()) {
                spannableString = SpannableStringBuilder(discountLabel)
                model.tmOfferDetail?.tag
                val tag = model.tmOfferDetail?.tag ?: ""
                // The span runs from the first match of the tag to the end of the text, so in
                // "Save 20% now" the W16B style covers "20% now"; if the text had no placeholder
                // the tag may be absent and no span is set.
                val position = spannableString.indexOf(tag)
                if (position >= 0) {
                    spannableString.setSpan(
                        TextAppearanceSpan(binding.root.context, com.norvitix.mpsdk.R.style.W16B),
                        position,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.setStyledText(spannableString)
            // The staycation icon appears only when packageNo is 1, in a traditional Chinese or
            // English variant chosen by locale.
            binding.setPackageIcon(if (model.tmOfferDetail?.packageNo == 1) if (CommonUtils.isTraditionalChineseLocale()) R.drawable.staycation_20_tc else R.drawable.staycation_20_en else null)
            var discountPrice: String? = null
            var originalPrice: String? = null
            var label: String? = null
            // Branches are tested in order, and because types are compared with equals on a
            // nullable value, a null type falls through to else.
            when {
                model.couponType?.equals(OfferTypeEnum.Vouchers.value()) == true -> {
                    binding.setTitleMaxLines(1)
                    binding.setBookmarkCount(null)
                    // Prices appear only when the discount price is above 0, and the
                    // struck-through original only when it is strictly higher, e.g. 80 and 100
                    // show both while 100 and 100 show only the discount.
                    if ((model.tmOfferDetail?.discountPrice ?: 0.0) > 0.0) {
                        discountPrice = model.tmOfferDetail?.discountPriceTag
                        originalPrice = if((model.tmOfferDetail?.originalPrice ?: 0.0) > (model.tmOfferDetail?.discountPrice ?: 0.0)) model.tmOfferDetail?.originalPriceTag else null
                    }
                    binding.setTitle(model.title)
                    label = binding.root.context.getString(com.daltelor.R.string.index_voucher_buy_button)
                }

                model.couponType?.equals(OfferTypeEnum.BookingOffer.value()) == true -> {
                    binding.setTitleMaxLines(2)
                    binding.setBookmarkCount(null)
                    var title = model.title ?: ""
                    // Booking titles get two lines and are cut with "..." to fit itemWidth, with
                    // 51dp converted to pixels for this screen passed as another limit.
                    binding.setTitle(
                        RNViewConfigurationHelper.ellipsize(
                            title, 
                            binding.titleText,
                            2,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                51f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            itemWidth,
                            "...",
                        )
                    )
                    label = binding.root.context.getString(com.daltelor.R.string.index_booking_offer_book_button)
                }

                model.couponType?.equals(OfferTypeEnum.Restaurant.value()) == true || model.couponType?.equals(
                    OfferTypeEnum.Card.value()
                ) == true -> {
                    binding.setTitleMaxLines(1)
                    // Restaurant and card offers show a formatted bookmark count only when it is
                    // above 0.
                    binding.setBookmarkCount(
                        if(model.bookmarkedUserCount > 0)
                            binding.root.context.getString(
                                com.daltelor.R.string.landmark_offer_bookmark_count,
                                CountFormatter.format(model.bookmarkedUserCount)
                            ) else null)
                    binding.setTitle(model.title)
                    label = binding.root.context.getString(com.daltelor.R.string.index_coupon_get_button)
                }

                else -> {
                    binding.setTitleMaxLines(1)
                    binding.setBookmarkCount(null)
                    binding.setTitle(model.title)
                    label = binding.root.context.getString(com.daltelor.R.string.index_coupon_get_button)
                }
            }
            binding.setButtonText(label)
            // This tag is what onItemClick reads to build the detail intent.
            binding.container.tag = model
            binding.setDiscountPrice(discountPrice)
            binding.setOriginalPrice(originalPrice)
        }
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        return wrapViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by this item's onCreateViewHolder.
        bindHolder(holder as CouponViewHolder)
    }

    protected fun wrapViewHolder(view: View?): CouponViewHolder {
        // A null view throws here; if binding fails, the holder gets a null binding and its bind
        // does nothing.
        val bind = DataBindingUtil.bind<LayoutMmsPromotionOfferItemBinding>(
            view!!
        )
        if (bind != null) {
            bind.doorImage.layoutParams.width = doorImgWidth
            bind.doorImage.requestLayout()
        }
        return CouponViewHolder(bind)
    }

    protected fun bindHolder(holder: CouponViewHolder) {
        // The door image width also serves as the width for fitting the booking title.
        holder.bind(couponModel, doorImgWidth)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_mms_promotion_offer_item
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
