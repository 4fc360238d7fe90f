/*
 * Fills one recycler row from a PoiModel: door photo, name, subtitle, smile and cry scores,
 * bookmark count, a voucher pager, offer labels, a discount badge and a stack of offer rows.
 * bindItem is the only entry from onBindViewHolder and runs its setup steps in a fixed order on
 * the same holder. Holders are recycled, so each step first resets the views it touches (padding,
 * transformer, visibility, child views) before applying this item's data. Bookmark taps are posted
 * back to the switch, then either start login for guests or disable the switch and call the lambda
 * the owner supplied.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.customviews.OrPayOffer
import com.norvitix.android.ui.activity.customviews.OrPayThemeListOfferLabelGroup
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import java.util.TimerTask

/**
 * All actions are lambdas from the owner, so this item only decides which one to call; pages
 * exposes the pager of whichever holder is currently attached.
 */
class SrOfferListItem(
    val poi: PoiModel,
    private val bookmarkAction: (AnimationSwitch?) -> Unit,
    private val unBookmarkAction: (AnimationSwitch?) -> Unit,
    private val onItemRootViewClickAction: () -> Unit,
    private val voucherWidgetAction: () -> Unit
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>(), ListItemCallbacks {
    private var downloadTask: TimerTask? = null

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by onCreateViewHolder below; any other holder type
        // throws ClassCastException.
        bindItem(holder as ItemViewHolder)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        // A null view throws here instead of producing a holder.
        return createViewHolder(view!!)
    }

    protected fun createViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    protected fun bindItem(holder: ItemViewHolder) {
        // A missing photo URL is replaced by an empty string, and the error drawable covers a
        // failed load.
        holder.binding?.imageView2?.let {
            val cornerSize = holder.itemView.resources.getDimension(R.dimen.image_corner_8dp)
            val photoCorners = RoundedCorners(cornerSize.toInt())
            Glide.with(holder.itemView)
                .load(poi.themeListingDoorPhoto?.urls?.full ?: "")
                .transform(CenterCrop(), photoCorners)
                .error(R.drawable.placeholder_doorphoto)
                .into(it)
        }

        // The switch state comes from the model, not from the previous bind of this recycled
        // holder.
        holder.binding?.animationSwitch?.isSelected = poi.isBookmarked
        holder.binding?.textView5?.text = poi.name ?: ""
        holder.binding?.textView4?.text = PoiTextHelper.buildPoiSubtitle(holder.itemView.context, poi)
        holder.binding?.textView3?.text = poi.scoreSmile.toString()
        holder.binding?.textView2?.text = poi.scoreCry.toString()
        holder.binding?.textView?.text = CommonUtils.formatCount(poi.bookmarkedUserCount, true)
        // setupOffers runs after setupVouchers and makes the final choice on pager visibility.
        setupVouchers(holder)
        setupSwitch(holder)
        setupOfferLabels(holder)
        setupBadge(holder)
        setupOffers(holder)
        holder.binding?.constraintLayout?.setOnClickListener {
            invokeItemClick()
        }
    }

    private fun setupVouchers(holder: ItemViewHolder) {
        // Vouchers are copied into a new list, so appending below never changes poi.vouchers.
        val offerCouponList = mutableListOf<CouponModel>().apply {
            poi.vouchers?.let { addAll(it) }
        }

        val context = holder.itemView.context
        val cardWidth = CommonUtils.getScreenWidth(context)
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, holder.itemView.resources?.displayMetrics
        ).toInt()
        val bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, holder.itemView.resources?.displayMetrics
        )
        val voucherCardWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f, holder.itemView.resources?.displayMetrics
        )
        // Width left beside one 300dp voucher card. For example, a 1080px screen at density 3
        // gives a 900px card; with a 30px extra margin the offset is 150px, which becomes right
        // padding so the next card peeks in.
        val offsetStart =
            (cardWidth - voucherCardWidth - holder.itemView.resources.getDimension(R.dimen.voucher_widget_additional_margin)).toInt()

        val layoutParams = holder.binding?.viewPager?.layoutParams as ConstraintLayout.LayoutParams
        // Single-page defaults are restored on every bind, because a recycled holder may still
        // carry the peek layout.
        holder.binding?.viewPager?.offscreenPageLimit = 1
        holder.binding?.viewPager?.setPadding(0,0,0,0)
        holder.binding?.viewPager?.setPageTransformer(null)
        layoutParams.setMargins(horizontalPadding, bottomPadding.toInt(), horizontalPadding, 0)
        if ((poi.vouchers?.size ?: 0) > 1) {
            if (holder.itemView.context == null || holder.itemView.resources == null) {
            } else {
                // The first voucher is appended to the end, so [A, B] becomes [A, B, A].
                offerCouponList.add(offerCouponList[0])
                // set padding for second card offScreen
                if (offsetStart > 0) {
                    // Two offscreen pages keep the neighbouring card laid out, so the padded area
                    // shows it.
                    holder.binding?.viewPager?.offscreenPageLimit = 2
                    holder.binding?.viewPager?.setPadding(0, 0, offsetStart, 0)
                    // Horizontal margins drop to zero so the pager spans the full row while
                    // peeking.
                    layoutParams.setMargins(
                        0,
                        bottomPadding.toInt(), 0, 0
                    )
                    // The transformer leaves a 1dp gap between cards.
                    val pageSpace: Int = DensityUtils.dpToPx(
                        holder.itemView.resources,
                        1f
                    )
                    holder.binding?.viewPager?.setPageTransformer(MarginPageTransformer(pageSpace))
                }
            }
        }
        // The flag is true only when the peek layout applies, meaning more than one voucher and a
        // positive offset.
        holder.binding?.viewPager?.adapter = VoucherWidgetAdapter(
            offerCouponList,
            voucherWidgetAction,
            (poi.vouchers?.size ?: 0) > 1 && offsetStart > 0
        )
    }

    /**
     * Returns null when no holder is attached or its binding failed.
     */
    override val pages: ViewPager2?
        get() = (viewHolder as ItemViewHolder?)?.binding?.viewPager

    private fun setupBadge(holder: ItemViewHolder) {
        // The badge is hidden first, so a recycled row never keeps a badge from an earlier item.
        holder.binding?.offerBadge?.visibility = GONE_VISIBILITY
        if (poi.orPayInfo?.orPayMerchantOffers.isNullOrEmpty()) {
            return
        }
        // Only the first merchant offer feeds the badge.
        val tmOffer = poi.orPayInfo?.orPayMerchantOffers?.getOrNull(0)
        if (holder.binding?.root == null || tmOffer == null) {
            return
        }
        holder.binding?.offerBadge?.visibility = View.VISIBLE
        holder.binding?.offerBadge?.setupTextValue(tmOffer.discountPriceTag ?: "", tmOffer.discountTag ?: "")
    }

    private fun setupOffers(holder: ItemViewHolder) {
        // Without a context no offer rows are built and the earlier steps stand.
        val context = holder.itemView.context ?: return
        val layoutParams = holder.binding?.linearLayout?.layoutParams as ConstraintLayout.LayoutParams
        holder.binding?.linearLayout?.removeAllViews()
        // Only an empty list hides the pager and adds an 8dp top margin. A null voucher list fails
        // the == true test, so the pager stays visible.
        if (poi.vouchers?.isEmpty() == true) {
            holder.binding?.viewPager?.visibility = GONE_VISIBILITY
            layoutParams.setMargins(
                0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    holder.itemView.resources?.displayMetrics
                ).toInt(), 0, 0
            )
        } else {
            holder.binding?.viewPager?.visibility = View.VISIBLE
            layoutParams.setMargins(0,0,0,0)
        }

        // Available booking offers take precedence over the promotion tag, and only the first
        // offer is shown.
        if (poi.tmBookingWidget?.availableOffers.isNullOrEmpty().not()) {
            val offer = poi.tmBookingWidget?.availableOffers?.get(0)
            if (offer != null) {
                val orPayOffer = OrPayOffer(context, null, null, true)
                orPayOffer.contentView.text = PriceSpanner.buildSpannedHtml(offer.title ?: "", holder.itemView.context, 12f)
                orPayOffer.bookButton.text = holder.itemView.context.getString(com.daltelor.R.string.button_book)
                orPayOffer.iconView.setImageResource(R.drawable.sr_1_badge_offer)
                orPayOffer.bookButton.setOnClickListener { launchOrPayFromButton(this, holder) }
                holder.binding?.linearLayout?.addView(orPayOffer)
            }
        } else if (poi.tmBookingWidget?.promotionTag.isNullOrEmpty().not()) {
            val orPayOffer = OrPayOffer(context, "", null, true)
            orPayOffer.bookButton.text = holder.itemView.context.getString(com.daltelor.R.string.button_book)
            orPayOffer.iconView.setImageResource(R.drawable.sr_1_badge_offer)
            orPayOffer.bookButton.setOnClickListener { launchOrPayFromTitle(this, holder) }
            orPayOffer.contentView.text = PriceSpanner.buildSpannedHtml(poi.tmBookingWidget?.promotionTag ?: "",
                holder.itemView.context, 12f)
            holder.binding?.linearLayout?.addView(orPayOffer)
        }
        // Each merchant offer adds a row that joins desc and discountDesc, with a null part
        // becoming empty.
        poi.orPayInfo?.orPayMerchantOffers?.forEach { offer ->
            val content = String.format("%s%s", offer.desc ?: "", offer.discountDesc ?: "")
            val poiOffer = OrPayOffer(context, content, offer.iconObj?.url)
            holder.binding?.linearLayout?.addView(poiOffer)
        }
        // Promotions with a null or empty desc add no row; the rest open the POI detail when
        // tapped.
        poi.promotions?.forEach { promotion ->
            if (promotion.desc?.isEmpty() == false) {
                val poiOffer = OrPayOffer(context, promotion.desc, promotion.iconObj?.url)
                poiOffer.setOnClickListener { openPoiDetail(this, holder) }
                holder.binding?.linearLayout?.addView(poiOffer)
            }
        }
    }

    private fun setupOfferLabels(holder: ItemViewHolder) {
        holder.binding?.frameLayout?.removeAllViews()
        // The context must be a FragmentActivity. A new label group is built on every bind after
        // the old views are removed.
        val offerLabelGroup = OrPayThemeListOfferLabelGroup(holder.itemView.context as FragmentActivity, poi, 0, "ORPaySr1Batch")
        offerLabelGroup.setUpOfferLabels()
        holder.binding?.frameLayout?.addView(offerLabelGroup)
    }

    private fun setupSwitch(holder: ItemViewHolder) {
        // The post defers the bookmark work until the current check-change event has finished.
        holder.binding?.animationSwitch?.setOnCheckedChangeListener { buttonView, _ ->
            buttonView.post {
                applyBookmark(holder, buttonView)
            }
        }
    }

    private fun applyBookmark(holder: ItemViewHolder, buttonView: AnimationSwitch?) {
        // Guests never reach the bookmark lambdas.
        if (AuthStore.getIsGuest()) {
            promptLogin(holder, buttonView!!)
            return
        }

        // The switch is disabled before calling out, so further taps are ignored while the action
        // runs.
        holder.binding?.animationSwitch?.isEnabled = false

        // The model's isBookmarked, not the switch's new state, decides between unbookmark and
        // bookmark.
        if (poi.isBookmarked) {
            unBookmarkAction.invoke(holder.binding?.animationSwitch)
        } else {
            bookmarkAction.invoke(holder.binding?.animationSwitch)
        }
    }

    private fun promptLogin(
        holder: ItemViewHolder,
        buttonView: AnimationSwitch
    ) {
        // The switch is passed to BookmarkWidgetHelper before the login screen opens.
        BookmarkWidgetHelper.setBookmarkIcon(buttonView)
        val intent = Intent(holder.itemView.context, ORLoginActivity::class.java)
        // The context must be an Activity; the login result comes back to it under request code
        // 1118.
        intent.putExtra("registerPhoneOnly", true)
        (holder.itemView.context as Activity).startActivityForResult(
            intent, 1118
        )
    }

    private fun invokeItemClick() {
        onItemRootViewClickAction.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_sr1_list_revamp_item
    }

    inner class ItemViewHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        /**
         * Binding is null when the view has no data-binding layout, which is why every access uses
         * ?.
         */
        var binding: LayoutSr1ListRevampItemBinding? = DataBindingUtil.bind(view)
    }

    companion object {
        const val GONE_VISIBILITY = View.GONE
        /**
         * launchOrPayFromButton and launchOrPayFromTitle are identical: both open the time picker
         * with the same source tag.
         */
        private fun launchOrPayFromButton(item: SrOfferListItem, holder: ItemViewHolder) {
            PoiTimePickerHelper.showTimePicker(item.poi, holder.itemView.context as FragmentActivity, "sr:ORPaySr1")
        }

        private fun launchOrPayFromTitle(item: SrOfferListItem, holder: ItemViewHolder) {
            PoiTimePickerHelper.showTimePicker(item.poi, holder.itemView.context as FragmentActivity, "sr:ORPaySr1")
        }

        /**
         * Opens the detail screen for this item's POI from the row's Activity.
         */
        private fun openPoiDetail(item: SrOfferListItem, holder: ItemViewHolder) {
            NavigationController.openPoi(item.poi, holder.itemView.context as Activity)
        }
    }

}
