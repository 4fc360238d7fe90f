/*
 * Turns the restaurant set into poi into ready-to-show call layer data: the phone list and a
 * joined phone line, a menu or take-away order label, a take-away title, booking, take-away and
 * pay reminder flags, and one styled offer text. Every public LiveData is derived from poi through
 * map, except phoneNumbers, which is derived from phones, so setting poi once refreshes all of
 * them for active observers. The offer text is picked in a fixed priority order, then built by
 * private helpers that draw an inline reward icon over an '@' placeholder character, size the
 * number after it, and finally call applyDecorations to append any remaining reward markers. Click
 * listeners are only stored here for the view to read.
 */
package com.norvitix.android.ui.activity.sr2.overview

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PhoneModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.widget.VerticalCenterAbsoluteSizeSpan
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2

import unnamed.FormatUtils
import unnamed.VoucherPoiItem
import unnamed.PriceSpanner
import unnamed.DrawableUtil

/**
 * ViewModel for the Phone Layer call button on SR2.
 *
 * Holds the phone numbers, action button labels and offer span text derived
 * from the restaurant set into [poi].
 *
 * ## Derived data
 * 1. **Phones** – all non-empty phone numbers, each with its remark if any.
 * 2. **Bookable** – whether the restaurant can be booked online.
 * 3. **Menu Button** – take-away order label for takeaway (status==10), else "Menu".
 * 4. **Take Away Title** – take-away subtitle (status==10) or the suspended message.
 * 5. **Offer Span** – bold text from TM booking widget or [PoiModel.tableMapDesc].
 * 6. **Phone Numbers Display** – display numbers joined with " / " for the description line.
 */
class Sr2CallLayerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val DEFAULT_MAX_ITEMS = 8
    }

    //region LiveData
    /**
     * 当前餐厅信息来源
     */
    val poi = MutableLiveData<PoiModel>()

    /**
     * 所有电话号码列表（带 remark）。
     * 空列表表示无电话。
     */
    val phones: LiveData<ArrayList<PhoneModel>>

    /**
     * Order online / menu button label, e.g. "Order Online" or "Menu".
     */
    val menuLabel: LiveData<String?>

    /**
     * Offer span text (bold). Null = no offer.
     */
    val offerSpan: LiveData<SpannableStringBuilder?>

    /**
     * Phone numbers joined with " / " for the description line.
     */
    val phoneNumbers: LiveData<StringBuilder?>

    /**
     * Whether the restaurant can be booked online.
     */
    val isBookable: LiveData<Boolean>

    /**
     * Whether the restaurant has take-away info.
     */
    val hasTakeAway: LiveData<Boolean>

    /**
     * Take away title: for status 10 the take-away subtitle (or the plain info
     * display text as fallback), otherwise the suspended message.
     * Null = no title.
     */
    val takeAwayTitle: LiveData<SpannableStringBuilder?>

    /**
     * Whether the restaurant has an OR Pay reminder.
     */
    val hasOrPayReminder: LiveData<Boolean>
    //endregion

    //region Click Listeners
    var callClickListener: View.OnClickListener? = null
    /**
     * This class only stores these listeners, together with callClickListener above; nothing in it
     * ever invokes them.
     */
    var menuClickListener: View.OnClickListener? = null
    var bookClickListener: View.OnClickListener? = null
    //endregion

    init {
        // region Transformations
        phones = poi.map { poi ->
            val result = ArrayList<PhoneModel>()
            // Empty or null numbers are skipped, but forEachIndexed keeps the original index, so
            // remarks still line up. For example, phones ["123", "", "456"] with remarks ["a",
            // "x", "b"] gives "123 a" and "456 b".
            poi.phones?.forEachIndexed { index, phone ->
                if (!phone.isNullOrEmpty()) {
                    // Remarks are only used when they line up one-to-one with the phones
                    val remarks =
                        poi.phoneRemarks?.takeIf { it.size == poi.phones?.size }
                    // When remarks is null, either because there are none or because the sizes
                    // differ, remark is null and the plain number is shown.
                    val remark = remarks?.get(index)
                    // A null or empty remark leaves the display number equal to the raw number, so
                    // no trailing space is added.
                    val displayPhoneNumber = if (remark.isNullOrEmpty()) {
                        phone
                    } else {
                        "$phone $remark"
                    }
                    // The raw number is kept separately from the display text, so anything that
                    // dials can use it without the remark.
                    result.add(PhoneModel(phone, displayPhoneNumber))
                }
            }
            // An empty list, not null, stands for a restaurant without phones; phoneNumbers relies
            // on this to build an empty line.
            result
        }

        // A missing takeAwayInfo also fails the status check, so a restaurant with no take-away
        // data still gets the suspended message; hasTakeAway is the separate flag that tells these
        // cases apart.
        takeAwayTitle = poi.map { poi ->
            val takeAwayInfo = poi.takeAwayInfo
            // Status 10: show take-away subtitle
            // Other: show suspending message
            if (takeAwayInfo?.status == 10) {
                // The subtitle is used only when it contains non-whitespace text; a blank result
                // falls through to the plain infoDisplay text in the run block below.
                unnamed.Sr2BizItem.buildSubtitle(
                    "{eatIconKey}",
                    poi,
                    application,
                    17,
                    false
                )!!.takeIf { it.isNotBlank() } ?: run {
                    // Fall back to plain description text if the subtitle is blank
                    val description = poi.takeAwayInfo?.infoDisplay
                    // With no infoDisplay either, the title is null even though the status is 10.
                    if (description.isNullOrEmpty()) {
                        null
                    } else {
                        // The appearance span covers the whole text, so it sets the size, colour
                        // and weight from the chosen style resource.
                        val spanBuilder = SpannableStringBuilder(description)
                        val style = if (poi.takeAwayInfo?.status == 10) {
                            R.style.BGY17B
                        } else {
                            R.style.DGY17B
                        }
                        spanBuilder.setSpan(
                            TextAppearanceSpan(application, style),
                            0,
                            spanBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spanBuilder
                    }
                }
            } else {
                // Suspended: show suspending message in gray
                val spanBuilder = SpannableStringBuilder(
                    application.getString(R.string.takeaway_sr1_widget_suspended)
                )
                // The suspended wording comes from a string resource, so this branch never yields
                // null.
                spanBuilder.setSpan(
                    TextAppearanceSpan(application, R.style.DGY16B),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanBuilder
            }
        }

        // The label is never null; it only switches between the take-away order wording and the
        // menu wording.
        menuLabel = poi.map { poi ->
            // 外賣狀態為 10：外賣下單；其他：Menu
            val takeAwayInfo = poi.takeAwayInfo
            if (takeAwayInfo?.status == 10) {
                application.getString(R.string.phone_layer_takeaway_order)
            } else {
                application.getString(R.string.restaurant_info_menu_section) // Menu
            }
        }

        // The offer source is chosen in a strict priority order: a promotion tag, then the first
        // offer, then Asia Miles, Lee Garden, CashDollar, LUBUDS and rice dollar points, and
        // finally tableMapDesc. If none of them applies, the result is null.
        offerSpan = poi.map { poi ->
            val tmBookingWidget = poi.tmBookingWidget
            // A missing booking widget turns every reward value into 0 or "", so each reward check
            // below fails and only tableMapDesc can still produce text.
            val maxLeeGardenPoint = tmBookingWidget?.maxLeeGardenPoint ?: 0
            val maxLubudsPoint = tmBookingWidget?.maxLubudsPoint ?: 0
            val maxAsiaMilesPoint = tmBookingWidget?.maxAsiaMilesPoint ?: 0
            val maxCashDollarTag = tmBookingWidget?.maxCashDollarTag ?: ""
            val maxRiceDollar = tmBookingWidget?.maxRiceDollar ?: ""
            val tmPromotionTag = tmBookingWidget?.sr1PromotionTag ?: ""
            when {
                // A non-blank promotion tag wins over every offer and reward; it is handed to
                // PriceSpanner as markup text with a size of 14f.
                tmPromotionTag.isNotBlank() -> {
                    PriceSpanner.buildSpannedHtml(tmPromotionTag, application, 14f)
                }

                else -> {
                    // Only the first non-null offer is used, and any later offers are ignored.
                    // Once an offer exists, its result decides the value even when buildOfferSpan
                    // returns null, because the reward-only branches below are not tried.
                    val offer = tmBookingWidget?.availableOffers?.filterNotNull()?.firstOrNull()
                    if (offer != null) {
                        buildOfferSpan(
                            application,
                            offer,
                            maxAsiaMilesPoint,
                            maxLeeGardenPoint,
                            maxLubudsPoint,
                            maxCashDollarTag,
                            poi.tableMapDesc,
                            poi.regionId
                        )
                    } else if (maxAsiaMilesPoint > 0) {
                        // Each reward helper receives only the lower-priority rewards, so the
                        // reward that chose the branch is drawn as the main text and is not
                        // appended again as a decoration.
                        buildMilesPointsSpan(
                            application,
                            maxAsiaMilesPoint,
                            maxLeeGardenPoint,
                            maxLubudsPoint,
                            maxCashDollarTag
                        )
                    } else if (maxLeeGardenPoint > 0) {
                        buildLgpPointsSpan(
                            application,
                            maxLeeGardenPoint,
                            maxLubudsPoint,
                            maxCashDollarTag
                        )
                    } else if (maxCashDollarTag.isNotBlank()) {
                        buildCashDollarSpan(application, maxCashDollarTag, maxLubudsPoint)
                    } else if (maxLubudsPoint > 0) {
                        buildLubudsSpan(application, maxLubudsPoint)
                    } else if ((maxRiceDollar.toFloatOrNull() ?: 0f) > 0) {
                        buildPointsSpan(application, maxRiceDollar)
                    } else if (!poi.tableMapDesc.isNullOrBlank()) {
                        buildBoldSpan(poi.tableMapDesc)
                    } else {
                        null
                    }
                }
            }
        }

        // This reads from phones, not poi, so it refreshes whenever the phone list does. An empty
        // list yields an empty StringBuilder rather than null; for example ["123 a", "456"] gives
        // "123 a / 456".
        phoneNumbers = phones.map { phones ->
            val phoneNums = StringBuilder()
            phones.forEach { phone ->
                if (phoneNums.isNotEmpty()) {
                    phoneNums.append(" / ")
                }
                phoneNums.append(phone.displayNumber)
            }
            phoneNums
        }

        // A null widget or a null isAvailable both count as not bookable.
        isBookable = poi.map { poi ->
            poi.tmBookingWidget?.isAvailable == true
        }

        hasTakeAway = poi.map { poi ->
            poi.takeAwayInfo != null
        }

        // Only the presence of a reminder object is checked, not its content.
        hasOrPayReminder = poi.map { poi ->
            poi?.orPayInfo?.orPayReminder != null
        }
        // endregion
    }

    /**
     * Builds the bold offer span for the first available offer.
     *
     * | DiscountType         | Text                                            |
     * | Percentage(1)        | free wording at 100%, else percent wording      |
     * | Fixed_Value(2)       | value wording                                   |
     * | Set_Menu(100)        | free wording                                    |
     * | Special(255)         | special wording                                 |
     * | other                | miles points with icon, else [tableMapDesc]     |
     *
     * Miles wording is used when [maxAsiaMilesPoint] > 0. Reward decorations
     * (Asia Miles / Lee Garden / CashDollar / LUBUDS) are applied after the
     * base discount text.
     */
    private fun buildOfferSpan(
        context: Context,
        availableOffers: TMOfferModel,
        maxAsiaMilesPoint: Int,
        maxLeeGardenPoint: Int,
        maxLubudsPoint: Int,
        maxCashDollarTag: String,
        tableMapDesc: String,
        regionId: Int,
    ): SpannableStringBuilder? {
        // offerText stays null unless a branch builds text, so the result is null for unmatched
        // cases.
        var offerText: SpannableStringBuilder? = null
        // The discount types are handled as the table above lists: 255 special, 100 set menu, 1
        // percentage, 2 fixed value, and any other value falls to the else branch.
        when (availableOffers.discountType) {
            // Special
            255 -> {
                // Each branch picks a miles wording variant when Asia Miles points are present,
                // and the offer wording otherwise.
                val wordText = if (maxAsiaMilesPoint > 0) {
                    context.resources.getString(R.string.sr1_book_miles_special)
                } else {
                    context.resources.getString(R.string.sr1_book_offer_special)
                }
                offerText = SpannableStringBuilder(wordText)
                // The bold span uses an exclusive end, so decoration text appended later by
                // applyDecorations does not inherit this bold style.
                offerText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    offerText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The Asia Miles count is passed on as well, so the miles marker is appended after
                // the special wording.
                offerText = applyDecorations(
                    context,
                    maxAsiaMilesPoint,
                    maxLeeGardenPoint,
                    maxLubudsPoint,
                    maxCashDollarTag,
                    offerText
                )
            }

            // Set menu
            100 -> {
                val wordText = if (maxAsiaMilesPoint > 0) {
                    context.resources.getString(R.string.sr1_book_miles_free)
                } else {
                    context.resources.getString(R.string.sr1_book_offer_free)
                }
                offerText = SpannableStringBuilder(wordText)
                offerText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    offerText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                offerText = applyDecorations(
                    context,
                    maxAsiaMilesPoint,
                    maxLeeGardenPoint,
                    maxLubudsPoint,
                    maxCashDollarTag,
                    offerText
                )
            }

            // Percentage
            1 -> {
                // An exact 100.0 percent discount is shown with the free wording instead of a
                // percentage.
                if (availableOffers.discountValue == 100.0) {
                    val baseText = if (maxAsiaMilesPoint > 0) {
                        context.resources.getString(R.string.sr1_book_miles_free)
                    } else {
                        context.resources.getString(R.string.sr1_book_offer_free)
                    }
                    offerText = SpannableStringBuilder(baseText)
                    offerText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        offerText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val discountDesc = availableOffers.descTag?.takeIf { it.isNotBlank() }
                    if (discountDesc != null) {
                        // The region's offer config supplies a type string whose "%@" marker is
                        // replaced by descTag. For example, "%@ off" with descTag "20%" becomes
                        // "20% off". Any missing link in the chain, or a blank type string, makes
                        // typeStr null.
                        val typeStr = RegionManager.getInstance(context)
                            .getCountryModel(regionId)
                            ?.tmConfig
                            ?.offerConfig
                            ?.getDiscountTypeStringByTypeId(context, availableOffers.discountType)
                            ?.takeIf { it.isNotBlank() }
                            ?.replace("%@", discountDesc, false)

                        if (typeStr != null) {
                            val wordText = if (maxAsiaMilesPoint > 0) {
                                context.resources.getString(R.string.sr1_book_miles_percent)
                            } else {
                                context.resources.getString(R.string.sr1_book_offer_percent)
                            }
                            // The chosen wording template is formatted with typeStr, and typeStr
                            // is then passed again so the helper can highlight that part of the
                            // text.
                            val baseText = String.format(wordText, typeStr)
                            // Which highlight helper is used depends only on whether Asia Miles
                            // points are present.
                            offerText = if (maxAsiaMilesPoint > 0) {
                                VoucherPoiItem.highlightMatch(context, baseText, typeStr)
                            } else {
                                VoucherPoiItem.buildLargeHighlight(context, baseText, typeStr)
                            }
                        }
                    }
                }
                // This runs for both the 100 percent text and the description text. Null or blank
                // text stays null; otherwise the reward markers are appended to it.
                offerText = offerText?.takeIf { it.isNotBlank() }?.let {
                    applyDecorations(
                        context,
                        maxAsiaMilesPoint,
                        maxLeeGardenPoint,
                        maxLubudsPoint,
                        maxCashDollarTag,
                        it
                    )
                }
            }

            // Fixed value
            2 -> {
                // This follows the percentage path without the 100 percent shortcut, using the
                // value wording templates instead.
                val discountDesc = availableOffers.descTag?.takeIf { it.isNotBlank() }
                if (discountDesc != null) {
                    val typeStr = RegionManager.getInstance(context)
                        .getCountryModel(regionId)
                        ?.tmConfig
                        ?.offerConfig
                        ?.getDiscountTypeStringByTypeId(context, availableOffers.discountType)
                        ?.takeIf { it.isNotBlank() }
                        ?.replace("%@", discountDesc, false)
                    if (typeStr != null) {
                        val wordText = if (maxAsiaMilesPoint > 0) {
                            context.resources.getString(R.string.sr1_book_miles_value)
                        } else {
                            context.resources.getString(R.string.sr1_book_offer_value)
                        }
                        val baseText = String.format(wordText, typeStr)
                        offerText = if (maxAsiaMilesPoint > 0) {
                            VoucherPoiItem.highlightMatch(context, baseText, typeStr)
                        } else {
                            VoucherPoiItem.buildLargeHighlight(context, baseText, typeStr)
                        }
                    }

                    // Decorations are applied only inside the descTag check, so a blank descTag
                    // leaves the result null.
                    offerText = offerText?.takeIf { it.isNotBlank() }?.let {
                        applyDecorations(
                            context,
                            maxAsiaMilesPoint,
                            maxLeeGardenPoint,
                            maxLubudsPoint,
                            maxCashDollarTag,
                            it
                        )
                    }
                }
            }

            else -> {
                // 其他類型：有 Asia Miles 時顯示積分，否則顯示 tableMapDesc
                if (maxAsiaMilesPoint > 0) {
                    val wordText = context.resources.getString(R.string.sr1_book_miles)
                    // The layout is "<miles word> @<points>", and len marks the index of '@'. With
                    // a 5-character word and 1200 points, '@' sits at index 6 and the digits fill
                    // 7 to 11.
                    offerText = SpannableStringBuilder(wordText).append(' ')
                    val len = offerText.length
                    offerText.append('@')
                    offerText.append(maxAsiaMilesPoint.toString())
                    // Any other reward that follows shrinks the icon from 16dp to 14dp and the
                    // number from 20sp to 17sp, leaving room for the markers.
                    val hasExtra =
                        maxLeeGardenPoint > 0 || maxCashDollarTag.isNotBlank() || maxLubudsPoint > 0
                    // applyDimension converts dp to pixels using the screen density; for example,
                    // at density 2.0, 16dp becomes 32px.
                    val iconSize = TypedValue.applyDimension(
                        COMPLEX_UNIT_DIP,
                        if (hasExtra) 14f else 16f,
                        context.resources.displayMetrics
                    ).toInt()
                    val bitmapIcon = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.icon_aml_fullcolor
                    )
                    // The inset adds 2dp and 1dp on the last two sides of the scaled icon, giving
                    // spacing around the image.
                    val bitmapIconDrawable = DrawableUtil.insetDrawable(
                        Bitmap.createScaledBitmap(
                            bitmapIcon, iconSize, iconSize, true
                        ).toDrawable(context.resources),
                        0,
                        0,
                        TypedValue.applyDimension(
                            COMPLEX_UNIT_DIP,
                            2f,
                            context.resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            COMPLEX_UNIT_DIP,
                            1f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    // The image span replaces the single '@' character (len to len+1) with the
                    // icon, so the '@' itself is never drawn.
                    offerText.setSpan(
                        VerticalImageSpanV2(bitmapIconDrawable),
                        len,
                        len + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Smaller number text when other rewards follow
                    val rewardTextSizePx = TypedValue.applyDimension(
                        COMPLEX_UNIT_SP,
                        if (hasExtra) 17f else 20f,
                        context.resources.displayMetrics
                    ).toInt()
                    // The size span starts after the icon, so only the point digits are enlarged.
                    offerText.setSpan(
                        AbsoluteSizeSpan(rewardTextSizePx),
                        len + 1,
                        offerText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    offerText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        offerText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The bold and colour spans cover the whole text built so far; because their
                    // end is exclusive, the appended decorations keep their own styling.
                    val color = ContextCompat.getColor(context, R.color.amlb)
                    offerText.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        offerText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The Asia Miles count is passed as 0 so it is not appended a second time;
                    // only the Lee Garden, CashDollar and LUBUDS markers are added.
                    offerText = applyDecorations(
                        context,
                        0,
                        maxLeeGardenPoint,
                        maxLubudsPoint,
                        maxCashDollarTag,
                        offerText
                    )
                } else if (tableMapDesc.isNotBlank()) {
                    // 使用 tableMapDesc 作為 offerSpan，粗體 Typeface
                    offerText = buildBoldSpan(tableMapDesc)
                }

            }
        }
        // The result is null for an unsupported type with neither miles nor tableMapDesc, or for a
        // percentage or fixed offer without a usable description.
        return offerText
    }

    // ==================== Points Display Helpers ====================
    // 以下 private helpers 產生粗體 SpannableStringBuilder，供 offerSpan 使用。

    private fun buildBoldSpan(text: String): SpannableStringBuilder {
        // The whole text is made bold; this is used for tableMapDesc both here and in the
        // offerSpan fallback.
        val spanBuilder = SpannableStringBuilder(text)
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanBuilder
    }

    /**
     * 以 sr1_book_point 模板顯示積分數值，並高亮數值部分。
     */
    private fun buildPointsSpan(context: Context, discountValue: String): SpannableStringBuilder {
        val template = context.resources.getString(R.string.sr1_book_point)
        // The template is written for an integer "%d", but the value arrives as a string. Swapping
        // in "%s" avoids the conversion error String.format would throw when given a String for
        // "%d".
        val wording = String.format(template.replace("%d", "%s", false), discountValue)
        // The raw value is passed again so the helper can enlarge the number inside the formatted
        // wording.
        return VoucherPoiItem.buildLargeHighlight(context, wording, discountValue)
    }

    /** {@code miles @ lubuds} + 積分圖示 */
    private fun buildLubudsSpan(context: Context, maxLubudsPoint: Int): SpannableStringBuilder {
        // Unlike the other reward helpers, this one always includes the leading word and uses
        // fixed 16dp and 20sp sizes, because no other reward is shown after LUBUDS.
        val spanBuilder = SpannableStringBuilder(
            context.resources.getString(R.string.sr1_book_miles)
        ).append(' ')
        // len is the index of the '@' placeholder that the icon span replaces below.
        val len = spanBuilder.length
        spanBuilder.append('@').append(maxLubudsPoint.toString())

        val iconPx = TypedValue.applyDimension(
            COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        val raw = BitmapFactory.decodeResource(context.resources, R.drawable.icon_lubuds)
        val drawable = DrawableUtil.insetDrawable(
            Bitmap.createScaledBitmap(raw, iconPx, iconPx, true)
                .toDrawable(context.resources),
            0,
            0,
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).toInt(),
        )
        spanBuilder.setSpan(
            VerticalImageSpanV2(drawable),
            len,
            len + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        val numberPx = TypedValue.applyDimension(
            COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics
        ).toInt()
        // Only the digits after the icon get the 20sp vertical-centre size span.
        spanBuilder.setSpan(
            VerticalCenterAbsoluteSizeSpan(numberPx.toFloat()),
            len + 1,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.amlb)),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // No decorations are appended here, since LUBUDS is the last reward in the order.
        return spanBuilder
    }

    /** {@code miles @ CashDollarTag} + 圖示，其後加上 LUBUDS 裝飾 */
    private fun buildCashDollarSpan(
        context: Context,
        maxCashDollarTag: String,
        maxLubudsPoint: Int,
    ): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        // A following LUBUDS marker drops the leading word and shrinks both the icon and the
        // number. With no leading word, len is 0, so the '@' is the first character.
        val hasExtra = maxLubudsPoint > 0
        if (!hasExtra) {
            spanBuilder
                .append(context.resources.getString(R.string.sr1_book_miles))
                .append(' ')
        }
        val len = spanBuilder.length
        spanBuilder.append('@').append(maxCashDollarTag)

        val iconPx = TypedValue.applyDimension(
            COMPLEX_UNIT_DIP,
            if (hasExtra) 14f else 16f,
            context.resources.displayMetrics,
        ).toInt()
        // The icon bitmap comes from FormatUtils' cache rather than being decoded from a drawable
        // resource.
        val raw = FormatUtils.getCachedBitmap(
            FormatUtils.CASH_DOLLAR_PLACEHOLDER
        )
        val drawable = DrawableUtil.insetDrawable(
            Bitmap.createScaledBitmap(raw, iconPx, iconPx, true)
                .toDrawable(context.resources),
            0,
            0,
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).toInt(),
        )
        // The icon replaces the '@' at len, leaving the tag text after it.
        spanBuilder.setSpan(
            VerticalImageSpanV2(drawable),
            len,
            len + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // With a marker to follow, a plain 17sp size span is used; on its own, the tag gets the
        // 20sp vertical-centre span instead.
        if (hasExtra) {
            val desaturatedPx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 17f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                AbsoluteSizeSpan(desaturatedPx),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        } else {
            val standaloneUnderOfferPx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                VerticalCenterAbsoluteSizeSpan(standaloneUnderOfferPx.toFloat()),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.amlb)),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // Only LUBUDS can still follow CashDollar in the order, so miles and Lee Garden are passed
        // as 0 and the tag as "" to avoid repeating the tag.
        return applyDecorations(
            context,
            0,
            0,
            maxLubudsPoint,
            "",
            spanBuilder,
        )
    }

    /**
     * Asia Miles 積分 + 圖示，其後加上 Lee Garden / Cash Dollar / LUBUDS 裝飾。
     */
    private fun buildMilesPointsSpan(
        context: Context,
        maxAsiaMilesPoint: Int,
        maxLeeGardenPoint: Int,
        maxLubudsPoint: Int,
        maxCashDollarTag: String,
    ): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        // Lee Garden, CashDollar and LUBUDS count as extras. Any of them removes the leading word
        // and shrinks the icon and the number.
        val hasExtra = maxLeeGardenPoint > 0 || maxCashDollarTag.isNotBlank() || maxLubudsPoint > 0
        if (!hasExtra) {
            spanBuilder
                .append(context.resources.getString(R.string.sr1_book_miles))
                .append(' ')
        }
        val len = spanBuilder.length
        spanBuilder.append('@').append(maxAsiaMilesPoint.toString())

        // Unlike the square icons in the other helpers, this icon is scaled to a separate width
        // and height: 13 by 15dp on its own, 11 by 13dp when extras follow.
        val iconW = TypedValue.applyDimension(
            COMPLEX_UNIT_DIP, if (hasExtra) 11f else 13f, context.resources.displayMetrics,
        ).toInt()
        val iconH = TypedValue.applyDimension(
            COMPLEX_UNIT_DIP, if (!hasExtra) 15f else 13f, context.resources.displayMetrics,
        ).toInt()
        val raw = BitmapFactory.decodeResource(context.resources, R.drawable.icon_aml_fullcolor)
        val drawable = DrawableUtil.insetDrawable(
            Bitmap.createScaledBitmap(raw, iconW, iconH, true)
                .toDrawable(context.resources),
            0,
            0,
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).toInt(),
        )
        spanBuilder.setSpan(
            VerticalImageSpanV2(drawable),
            len,
            len + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // With extras, the digits get a plain 17sp size span; alone, they get the 20sp
        // vertical-centre span.
        if (hasExtra) {
            val mutedPx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 17f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                AbsoluteSizeSpan(mutedPx),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        } else {
            val standalonePx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                VerticalCenterAbsoluteSizeSpan(standalonePx.toFloat()),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.amlb)),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // Miles are passed as 0 because they are already drawn inline; the lower-priority markers
        // are appended in order.
        return applyDecorations(
            context,
            0,
            maxLeeGardenPoint,
            maxLubudsPoint,
            maxCashDollarTag,
            spanBuilder,
        )
    }

    /**
     * 無 miles 時的 Lee Garden 積分顯示，其後加上 Cash Dollar / LUBUDS 裝飾。
     */
    private fun buildLgpPointsSpan(
        context: Context,
        maxLeeGardenPoint: Int,
        maxLubudsPoint: Int,
        maxCashDollarTag: String,
    ): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        // Only CashDollar and LUBUDS count as extras here, since a Lee Garden span is reached only
        // when there are no Asia Miles points.
        val hasExtra = maxCashDollarTag.isNotBlank() || maxLubudsPoint > 0
        if (!hasExtra) {
            spanBuilder
                .append(context.resources.getString(R.string.sr1_book_miles))
                .append(' ')
        }
        val len = spanBuilder.length
        spanBuilder.append('@').append(maxLeeGardenPoint.toString())

        // The icon is 16dp when extras follow and 14dp when it stands alone.
        val iconPx = TypedValue.applyDimension(
            COMPLEX_UNIT_DIP,
            if (hasExtra) 16f else 14f,
            context.resources.displayMetrics,
        ).toInt()
        // The icon comes from the lgp drawable, while the number layout matches the other reward
        // helpers.
        val raw = BitmapFactory.decodeResource(context.resources, R.drawable.lgp)
        val drawable = DrawableUtil.insetDrawable(
            Bitmap.createScaledBitmap(raw, iconPx, iconPx, true)
                .toDrawable(context.resources),
            0,
            0,
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
            ).toInt(),
        )
        spanBuilder.setSpan(
            VerticalImageSpanV2(drawable),
            len,
            len + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // With extras, the digits get a plain 17sp size; alone, they get the 20sp vertical-centre
        // span.
        if (hasExtra) {
            val mutedPx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 17f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                AbsoluteSizeSpan(mutedPx),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        } else {
            val standalonePx = TypedValue.applyDimension(
                COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics
            ).toInt()
            spanBuilder.setSpan(
                VerticalCenterAbsoluteSizeSpan(standalonePx.toFloat()),
                len + 1,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.amlb)),
            0,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // Miles and Lee Garden are passed as 0 so only CashDollar and LUBUDS can follow.
        return applyDecorations(
            context,
            0,
            0,
            maxLubudsPoint,
            maxCashDollarTag,
            spanBuilder,
        )
    }

    /** 依次在尾部加上 Asia Miles / Lee Garden / Cash Dollar / LUBUDS 裝飾 */
    private fun applyDecorations(
        context: Context,
        maxAsiaMilesPoint: Int,
        maxLeeGardenPoint: Int,
        maxLubudsPoint: Int,
        maxCashDollarTag: String,
        builder: SpannableStringBuilder,
    ): SpannableStringBuilder {
        // Markers are appended in a fixed order: Asia Miles, Lee Garden, CashDollar, then LUBUDS.
        // Zero or negative counts and blank tags are skipped.
        if (maxAsiaMilesPoint > 0) {
            VoucherPoiItem.appendMilesPoints(context, maxAsiaMilesPoint, builder)
        }
        if (maxLeeGardenPoint > 0) {
            VoucherPoiItem.appendLeeGardenPoints(context, maxLeeGardenPoint, builder)
        }
        if (!maxCashDollarTag.isNullOrBlank()) {
            VoucherPoiItem.appendCashDollarTag(context, maxCashDollarTag, builder)
        }
        if (maxLubudsPoint > 0) {
            VoucherPoiItem.appendLubudsPoints(context, maxLubudsPoint, builder)
        }
        // The same builder instance that was passed in is returned, so callers can keep chaining
        // on the text they built.
        return builder
    }
}
