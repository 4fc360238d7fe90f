package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.TMOfferTypeEnum

import java.text.DecimalFormat

/**
 * Row states for the offers list: a filter header, an offer card, a no-result row and a divider,
 * each a data class so rows with equal content compare equal.
 */
sealed class OfferSr1UiState {
    data class OfferSr1FilterItemUiState(
        val title: String,
    ) : OfferSr1UiState()

    /**
     * Holds fully resolved display values for one offer card, so the view only binds fields and
     * calls the listeners without reading the OfferModel.
     */
    data class OfferSr1OfferItemUiState(
        val couponId: Int,
        val bookingMenuId: Int,
        val isSuggest: Boolean,
        val doorPhotoUrl: String?,
        val discountTag: String?,
        val bookmarkVisible: Boolean,
        val isBookmarked: Boolean,
        val bookmarkedCount: String?,
        val title: CharSequence,
        val subTitle: CharSequence?,
        val price: SpannableStringBuilder?,
        val originalPrice: String?,
        val soldCount: String?,
        val isPremium: Boolean,
        val priceCouponBtnText: String?,
        val offerSr1BadgeItemUiState: List<OfferBadgeItemUiState>?,
        val onCheckedChangeListener: AnimationSwitch.OnCheckedChangeListener?,
        val onOfferClick: () -> Unit,
        val onPriceCouponClick: () -> Unit,
    ) : OfferSr1UiState() {
        /**
         * Derives every field from an OfferModel with the companion helpers. Where both exist, TM
         * offer detail wins over booking menu detail, as for the price tag and original price tag;
         * the price falls back to an empty builder when neither has a tag.
         */
        constructor(
            context: Context,
            model: OfferModel,
            onCheckedChangeListener: AnimationSwitch.OnCheckedChangeListener?,
            onOfferClick: () -> Unit,
            onPriceCouponClick: () -> Unit,
        ) : this(
            couponId = model.couponId,
            bookingMenuId = model.bookingMenuId,
            isSuggest = model.apiEntryPoint == 29,
            doorPhotoUrl = model.doorPhotos?.firstOrNull()?.urls?.full,
            discountTag = buildDiscountTag(context, model.regionId, model),
            bookmarkVisible = model.tmOfferDetail != null,
            isBookmarked = model.isBookmarked,
            bookmarkedCount = formatBookmarkedCount(model.bookmarkedUserCount),
            title = buildTitle(context, model),
            subTitle = buildSubTitle(context, model),
            price =
                SpannableStringBuilder(
                    model.tmOfferDetail?.discountPriceTag ?: model.bookingMenuDetail?.priceTag ?: "",
                ).apply {
                    // The price-up suffix is appended only when the booking menu detail exists and
                    // sets isShowUp.
                    val isShowUp = model.bookingMenuDetail?.isShowUp ?: false
                    if (isShowUp) {
                        val priceUpTag = context.getString(com.daltelor.R.string.booking_menu_price_up)
                        append(priceUpTag)
                        // Shrinks the suffix to 12 dp (the true flag means the size is in dip)
                        // from where the suffix is found up to the end of the price text.
                        setSpan(
                            AbsoluteSizeSpan(12, true),
                            toString().indexOf(priceUpTag),
                            length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                        )
                    }
                },
            originalPrice =
                model.tmOfferDetail?.originalPriceTag
                    ?: model.bookingMenuDetail?.originalPriceTag,
            soldCount =
                if (model.soldAmount > 0) {
                    // Only positive sold amounts are shown, formatted through formatSoldCount, so
                    // 1500 becomes "1.5K" inside the string resource; zero or less gives an empty
                    // string, not null.
                    context.getString(com.daltelor.R.string.voucher_bought, formatSoldCount(model.soldAmount))
                } else {
                    ""
                },
            isPremium = model.bookingMenuDetail
                ?.type
                ?.equals(BookingMenuTypeEnum.PREMIUM_MENU.value) == true,
            priceCouponBtnText = buildPriceCouponBtnText(context, model),
            offerSr1BadgeItemUiState = buildBadges(model),
            onCheckedChangeListener = onCheckedChangeListener,
            onOfferClick = onOfferClick,
            onPriceCouponClick = onPriceCouponClick,
        )

        /**
         * Stateless helpers used by the secondary constructor; buildDiscountTag and buildSubTitle
         * are JvmStatic so Java code can call them without the Companion reference.
         */
        companion object {
            fun buildBadges(model: OfferModel): List<OfferBadgeItemUiState>? {
                // Returns null rather than an empty list when there is no booking menu detail or
                // no badge list. Missing colours default to opaque black and missing icon sizes to
                // 0.
                val badges = model.bookingMenuDetail?.menuPriceBadges ?: return null
                return badges.map {
                    // toInt truncates, so an icon width of 24.7 becomes 24.
                    OfferBadgeItemUiState(
                        title = it.text,
                        titleColor = it.textColor ?: "#FF000000",
                        strokeColor = it.borderColor ?: "#FF000000",
                        icon = it.icon,
                        iconWidth = it.width?.toInt() ?: 0,
                        iconHeight = it.height?.toInt() ?: 0,
                    )
                }
            }

            // For a TM offer with a non-blank tag, the region's discount-type template has "%@"
            // replaced by the tag; a template "%@ off" with tag "20%" gives "20% off". Any other
            // case falls back to the booking menu tag, which may be null. The constructor passes
            // the model's own regionId.
            @JvmStatic
            fun buildDiscountTag(
                context: Context,
                currentRegionId: Int,
                model: OfferModel,
            ): String? {
                val tmOfferTag =
                    model.tmOfferDetail
                        ?.tag
                        ?.takeIf { model.isTMOffer && it.isNotBlank() }
                        ?.let { tag ->
                            val currentRegion = RegionManager.getInstance(context).getCountry(currentRegionId)
                            // If the region, its TM config, the template or its text is missing or
                            // blank, tmOfferTag ends up null and the booking menu tag is returned
                            // instead.
                            val discountTypeText =
                                currentRegion?.tmConfig?.offerConfig?.getDiscountTypeStringByTypeId(context, model.tmOfferDetail.discountType)
                                    ?.takeIf { it.isNotBlank() }
                            discountTypeText?.replace("%@", tag)
                        }
                return tmOfferTag ?: model.bookingMenuDetail?.tag
            }

            fun buildTitle(
                context: Context,
                model: OfferModel,
            ): SpannableStringBuilder {
                val isCashVoucher =
                    model.tmOfferDetail != null &&
                        model.tmOfferDetail.offerType == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()
                // Prefers a non-blank model title, then the booking menu title, then an empty
                // string.
                val actualTitle = model.title.takeIf { it.isNotBlank() } ?: model.bookingMenuDetail?.title ?: ""
                val title = SpannableStringBuilder()

                // Image spans cover placeholder characters, so the badge drawable is drawn in
                // their place and the characters themselves are not shown.
                if (isCashVoucher) {
                    title.append("{CV}")
                    val drawable = ContextCompat.getDrawable(context, com.norvitix.android.R.drawable.badge)
                    // Converts 3 dp to pixels; at density 2.0 the badge gets a 6 px right inset,
                    // spacing it from what follows.
                    val rightOffset = (3.toFloat() * context.resources.displayMetrics.density).toInt()
                    val drawableWithOffset = DrawableUtil.insetDrawable(drawable, 0, 0, rightOffset, 0)
                    // At this point the title holds only the placeholder, so the span covers
                    // exactly the badge characters.
                    title.setSpan(BetterImageSpan(drawableWithOffset, BetterImageSpan.ALIGN_CENTER), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // The staycation badge appears when either the TM offer detail or the model itself
                // has packageNo 1.
                if ((model.tmOfferDetail?.packageNo == 1) || model.packageNo == 1) {
                    // Starting after any cash voucher placeholder keeps the two image spans from
                    // overlapping.
                    val start = title.length
                    title.append("\u0000")
                    val staycationDrawable =
                        if (StringUtils.isChinese(context)) {
                            ContextCompat.getDrawable(context, com.norvitix.android.R.drawable.staycation_20_tc)
                        } else {
                            ContextCompat.getDrawable(context, com.norvitix.android.R.drawable.staycation_20_en)
                        }
                    val staycationDrawableWithOffset =
                        DrawableUtil.insetDrawable(
                            staycationDrawable,
                            0,
                            0,
                            (5.toFloat() * context.resources.displayMetrics.density).toInt(),
                            0,
                        )
                    // INCLUSIVE_EXCLUSIVE spans do not grow over text inserted at their end, so
                    // the title text appended next stays plain text.
                    title.setSpan(
                        BetterImageSpan(staycationDrawableWithOffset, BetterImageSpan.ALIGN_CENTER),
                        start,
                        title.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }

                title.append(actualTitle)
                return title
            }

            // Picks the subtitle in priority order: extra info for a cash voucher, a formatted
            // name and district for multi-POI TM offers, then the multi-POI display name with an
            // optional district; otherwise an empty string.
            @JvmStatic
            fun buildSubTitle(
                context: Context,
                model: OfferModel,
            ): CharSequence {
                if (//extras cash voucher and have extra info will show first
                    model.tmOfferDetail != null &&
                    model.tmOfferDetail.offerType == TMOfferTypeEnum.TMOfferTypeCashVoucher.value() &&
                    !model.extraInfo.isNullOrBlank()
                ) {
                    return model.extraInfo
                }
                // Both POI branches need a non-empty POI list, even though the second reads only
                // the multiplePoi fields.
                if (!model.pois.isNullOrEmpty()) {
                    // Uses only the first POI's name and district; a blank district skips this
                    // branch and falls through to the multiplePoiDisplayName branch.
                    if (model.tmOfferDetail != null && model.tmOfferDetail.isMultiPoi && !model.pois.firstOrNull()?.district?.name.isNullOrBlank()) {
                        val displayName =
                            context.getString(
                                com.daltelor.R.string.voucher_multiple_poi,
                                model.pois.firstOrNull()?.name.orEmpty(),
                                model.pois.firstOrNull()?.district?.name.orEmpty(),
                            )
                        val subTitle = SpannableStringBuilder(displayName)
                        val distanceText = buildDistanceText(context, model)
                        if (distanceText.isNotBlank()) {
                            subTitle.append(" ")
                            val start = subTitle.length
                            subTitle.append(distanceText)
                            subTitle.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.dgy)),
                                start,
                                start + distanceText.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                        return subTitle
                    }

                    // Reached for non-TM offers, single-POI TM offers, or multi-POI offers whose
                    // first POI has no district name.
                    if (!model.multiplePoiDisplayName.isNullOrBlank()) {
                        val displayName =
                            buildString {
                                append(model.multiplePoiDisplayName)
                                if (!model.multiplePoiDistrictName.isNullOrBlank()) {
                                    // A display name "Three stores" with district "Central"
                                    // becomes "Three stores (Central)".
                                    append(" (${model.multiplePoiDistrictName})")
                                }
                            }
                        val subTitle = SpannableStringBuilder(displayName)
                        // A non-blank distance is appended after a space and tinted with the dgy
                        // colour.
                        val distanceText = buildDistanceText(context, model)
                        if (distanceText.isNotBlank()) {
                            subTitle.append(" ")
                            // Taking start after the space means only the distance text is
                            // coloured.
                            val start = subTitle.length
                            subTitle.append(distanceText)
                            subTitle.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.dgy)),
                                start,
                                start + distanceText.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                        return subTitle
                    }
                }
                return ""
            }

            // Returns an empty string whenever distance should not be shown. The value is treated
            // as kilometres, since it is multiplied by 1000 to compare in metres.
            private fun buildDistanceText(
                context: Context,
                model: OfferModel,
            ): String {
                var result = ""
                // A missing first POI or distance becomes 0, which fails the distance > 0 check
                // below.
                val distance = model.pois?.firstOrNull()?.distance ?: 0f

                // Distance is only shown for single-POI TM offers when a location is available
                val shouldFormat =
                    (model.tmOfferDetail != null && !model.tmOfferDetail.isMultiPoi) &&
                        !model.pois.isNullOrEmpty() &&
                        LocationTracker.getInstance().isLocationEnabled(context) &&
                        LocationTracker.getInstance().getLastLocation() != null &&
                        distance > 0

                if (shouldFormat) {
                    when {
                        // Anything under 0.1 km collapses to "<100m".
                        distance * 1000 < 100f -> result = "<100m"
                        // Distances above 0.999 km show one optional decimal in km: 2.34 gives
                        // "2.3km" and 2.0 gives "2km".
                        distance * 1000 > 999f -> {
                            val decimalF = DecimalFormat("#.#")
                            result = "${decimalF.format(distance)}km"
                        }

                        else -> {
                            // Between 100 and 999 metres the value is rounded down to tens: 0.456
                            // km gives 45 * 10 = 450, shown as "450m".
                            val dis = ((distance * 100).toInt()) * 10
                            result = "${dis}m"
                        }
                    }
                }

                return result
            }

            // The button label depends only on whether the model has TM offer detail.
            fun buildPriceCouponBtnText(
                context: Context,
                model: OfferModel,
            ): String =
                if (model.tmOfferDetail != null) {
                    context.getString(com.daltelor.R.string.voucher_sr1_buy_voucher_button)
                } else {
                    context.getString(com.daltelor.R.string.booking_sr1_menu_reserve_button)
                }

            // Amounts from 1 to 999 are shown as they are; larger ones become thousands with at
            // most one decimal, so 1500 gives "1.5K" and 12000 gives "12K"; zero or negative gives
            // an empty string.
            private fun formatSoldCount(soldAmount: Int): String {
                val decimalF = DecimalFormat("#.#")
                return when {
                    soldAmount in 1..999 -> "$soldAmount"
                    soldAmount > 999 -> {
                        val value = soldAmount.toFloat() / 1000
                        "${decimalF.format(value)}K"
                    }

                    else -> ""
                }
            }

            // Same thresholds as formatSoldCount, checked from the top down: 999 gives "999", 1000
            // gives "1K", 2450 gives "2.5K", and zero or less gives an empty string.
            fun formatBookmarkedCount(bookmarkedCount: Int): String {
                val decimalF = DecimalFormat("#.#")

                return when {
                    bookmarkedCount > 999 -> {
                        val value = bookmarkedCount.toFloat() / 1000
                        "${decimalF.format(value)}K"
                    }

                    bookmarkedCount > 0 -> bookmarkedCount.toString()
                    else -> ""
                }
            }
        }
    }

    data class OfferSr1NoResultItemUiState(
        val title: String,
        val subTitle: String,
        val icon: Int,
    ) : OfferSr1UiState()

    data class OfferSr1DividerItemUiState(val title: String) : OfferSr1UiState()

    /**
     * The sold count of an sr1 offer row (LayoutSr1OfferItemBinding's soldCount variable). Not a row state:
     * nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
     */
    class SoldCount
}
