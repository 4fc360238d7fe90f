/*
 * Loads one booking menu's detail through BookingManager and turns it into many LiveData values
 * that a detail screen binds to: sold-out state, styled price text, quota text, photos, branch
 * info, date lists, pre-sale notice and cash-dollar text. fetchBookingMenu runs the request inside
 * a coroutine, and on success bindBookingMenu stores the model in bookingMenuLiveData and then
 * fills the other LiveData, calling updateQuotaText and updateStatusAndPrice on the way. Two
 * mapped LiveData split the menu's special price infos into type-4 badges and the remaining titled
 * entries. Each bind resets bookableLiveData to true, and any voucher restriction sets it back to
 * false.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.FacebookSdk
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.DishPhotoModel
import com.norvitix.android.network.models.DoorPhoto
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SpecialPriceInfoModel
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment
import com.norvitix.android.ui.enums.BookingMenuStatusEnum
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ExcludedPeriodAdapter
import unnamed.FontSizeUtils
import unnamed.BindingAdapters
import unnamed.MultiTypeAdapter
import unnamed.OnItemClickListener
import unnamed.StringUtils
import unnamed.SpecialPriceBadgeItem
import unnamed.BadgeAdapter
import unnamed.DrawableUtil
import unnamed.VoucherRedemptionPeriodItem

/**
 * The scope lives as long as the view model. Response callbacks check viewModelJob.isActive before
 * they write state, so a cleared model ignores late replies.
 */
class BookingMenuDetailViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others. Cancelling it
     * in onCleared stops every coroutine launched on scope and makes isActive false.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()
    /**
     * Coroutines start on the main dispatcher; fetchBookingMenu moves the request itself to the IO
     * dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        // After this call the isActive checks in the response callbacks fail, so no LiveData is
        // written once the screen is gone.
        viewModelJob.cancel()
    }

    // data
    val readyLiveData = MutableLiveData<Boolean>()

    /**
     * This is the single source for both mapped LiveData below and for the update helpers, which
     * read its current value. Only bindBookingMenu assigns it.
     */
    val bookingMenuLiveData = MutableLiveData<BookingMenuModel>()
    /**
     * fetchBookingMenu reads this as the "menuId" query value and falls back to 0 when it is
     * unset.
     */
    val menuIdLiveData = MutableLiveData<Int>()
    val quotaLeftLiveData = MutableLiveData<Int>()
    val doorPhotoLiveData = MutableLiveData<DoorPhoto>()
    val poiLiveData = MutableLiveData<PoiModel>()
    val branchNameLiveData = MutableLiveData<String>()

    val dateErrorLiveData = MutableLiveData<MultiTypeAdapter>()

    /**
     * Set to true at the end of every bindBookingMenu call, even when the response carried no
     * model.
     */
    val loadedLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the requestCode of a failed call, not its HTTP status.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    /**
     * True only when no redemption limit, validity period, valid-date list, pre-sale period or
     * excluded-date list applies to the bound menu.
     */
    val bookableLiveData = MutableLiveData<Boolean>()
    val redeemQuantityLiveData = MutableLiveData<String>()
    val validDateListLiveData = MutableLiveData<MultiTypeAdapter>()
    val excludeDateListLiveData = MutableLiveData<MultiTypeAdapter>()
    val branchesTextLiveData = MutableLiveData<String>()
    /**
     * Null means the bound menu has no validity period in months, so observers can hide the text.
     */
    val validInMonthLiveData = MutableLiveData<String?>()
    /**
     * Null when the pre-sale period yields no display text, that is when it is zero or negative.
     */
    val preSaleTextLiveData = MutableLiveData<String?>()

    /**
     * The second and third photos are only written when the list is long enough, so with a shorter
     * list they keep the values from an earlier bind.
     */
    val menuPhotoCountLiveData = MutableLiveData<Int>()
    val firstMenuPhotoLiveData = MutableLiveData<DishPhotoModel?>()
    val secondMenuPhotoLiveData = MutableLiveData<DishPhotoModel>()
    val thirdMenuPhotoLiveData = MutableLiveData<DishPhotoModel>()
    val showSpecialFlagLiveData = MutableLiveData<Boolean>()

    /**
     * Styled text with an inline currency icon, built from pointInfo.cashDollar.
     */
    val cashDollarTextLiveData = MutableLiveData<SpannableStringBuilder>()

    /**
     * True when the status is inactive, expired or active with its quota reached.
     */
    val soldOutLiveData = MutableLiveData<Boolean>()
    val strikeOriginalPriceLiveData = MutableLiveData<SpannableStringBuilder>()
    val priceTagLiveData = MutableLiveData<SpannableStringBuilder>()
    /**
     * Null when quotaLeft is null, so no quota line is shown.
     */
    val quotaTextLiveData = MutableLiveData<String?>()

    /**
     * Every branch of updateQuotaText sets the same size level, 3.
     */
    val fontSizeLiveData = MutableLiveData<Float>()

    /**
     * Starts false; bindBookingMenu flips it depending on readyLiveData.
     */
    val loadingLiveData = MutableLiveData(false)

    /**
     * Passed to each BadgeAdapter when specialPriceLiveData maps a new menu, so it must be set
     * before the menu arrives for the new adapter to get it.
     */
    var specialPriceItems: OnItemClickListener<SpecialPriceInfoModel>? = null

    /**
     * Builds a new MultiTypeAdapter on each emission, with one SpecialPriceBadgeItem per special
     * price info whose btnType is 4. A menu with no such info yields an empty adapter, not null.
     */
    val specialPriceBadgesLiveData = bookingMenuLiveData.map { bookingMenu ->
        val adapter = MultiTypeAdapter()
        // Fixed colours for a base badge drawable: a literal background colour and the R.color.rg
        // stroke, 1 wide with radius 2.
        val backgroundColor = BindingAdapters.parseColorOrDefault(
            "#ffefe1",
            application.applicationContext
        )
        val strokeColor = application.applicationContext.resources.getColor(R.color.rg)
        val strokeWidth = 1
        val cornerRadius = 2
        BindingAdapters.createGradientDrawable(
            0,
            backgroundColor,
            strokeColor,
            strokeWidth,
            cornerRadius,
            getApplication<Application>().applicationContext
        )

        // only the price infos with button type 4 are shown as badges
        val specialPricesListPrices = bookingMenu.specialPriceInfo.orEmpty().filter { it.btnType == 4 }
        specialPricesListPrices.forEach {
            // Each badge takes its fill from badgeTitleBGColor and uses badgeTitleColor as the
            // stroke colour of its drawable.
            val contextBackgroundColor = BindingAdapters.parseColorOrDefault(
                it.badgeTitleBGColor,
                application.applicationContext
            )
            val contextBackgroundColorText = BindingAdapters.parseColorOrDefault(
                it.badgeTitleColor,
                application.applicationContext
            )
            val width = 1
            val radius = 2
            val bg =
                BindingAdapters.createGradientDrawable(
                    0,
                    contextBackgroundColor,
                    contextBackgroundColorText,
                    width,
                    radius,
                    getApplication<Application>().applicationContext
                )
            val textColor = it.badgeTitleColor
            val bgDrawable = bg
            val text = it.badgeTitle
            val title = it.title
            // The item carries the badge drawable and text plus the entry's title and its own
            // titleColor.
            adapter.addItem(
                SpecialPriceBadgeItem(
                    bgDrawable,
                    text,
                    textColor,
                    title,
                    it.titleColor,
                    null
                )
            )

            adapter.notifyItemInserted(adapter.adapterItems.size)
        }
        adapter

    }

    /**
     * Complements the badge list: it keeps only infos with a non-empty title and a btnType other
     * than 4. Example: infos with btnType 4, btnType 1 titled "A" and btnType 2 with an empty
     * title give a BadgeAdapter holding only the btnType 1 entry, while the btnType 4 one appears
     * in specialPriceBadgesLiveData.
     */
    val specialPriceLiveData = bookingMenuLiveData.map { model ->
        model?.specialPriceInfo?.let { specialPricesListPrices ->
            val specialPricesListNotBtnType4 = specialPricesListPrices.filter {
                it.title?.isNotEmpty() == true && it.btnType != 4
            }

            if (specialPricesListNotBtnType4.isNotEmpty()) {
                // Leaves the map lambda at once with the adapter; the fall-through null below
                // covers a null list or an empty filter result.
                return@map BadgeAdapter(
                    specialPricesListNotBtnType4,
                    null,
                    null,
                    null,
                    specialPriceItems
                )
            }
        }
        null
    }

    var clickListener: View.OnClickListener? = null

    /**
     * Set by the activity from its intent: the book button is hidden when the page is opened from
     * a menu selection. The fragment passes it on to the price tier page.
     */
    val hideBooking = MutableLiveData<Boolean>()
    /**
     * Set to true by the fragment once a menu is bound whose status allows showing its prices.
     */
    val statusFlag = MutableLiveData<Boolean>()

    // functions
    private fun updateStatusAndPrice() {
        // Does nothing until a menu has been bound, because it reads the current value of
        // bookingMenuLiveData.
        bookingMenuLiveData.value?.run {
            // A null status counts as not sold out.
            val status = currentStatus?.let { status ->
                status == BookingMenuStatusEnum.BookingMenuStatusInactive.value() ||
                        status == BookingMenuStatusEnum.BookingMenuStatusExpired.value() ||
                        status == BookingMenuStatusEnum.BookingMenuStatusActiveAndReachedQuota.value()
            } ?: false
            soldOutLiveData.value = status

            originalPriceTag?.length

            // Strikes through the whole original price. When the tag is null the previous
            // spannable stays in the LiveData.
            originalPriceTag?.let {
                strikeOriginalPriceLiveData.value = SpannableStringBuilder(it).apply {
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            priceTag?.let {
                priceTagLiveData.value = SpannableStringBuilder(it).apply {
                    // With isShowUp the price itself is drawn at 26dp, then the "up" suffix and
                    // the price label are appended at 14dp. For example, a 4-character priceTag
                    // gets the 26dp span over 0 to 4, and each later 14dp span runs from where its
                    // text is first found to the end.
                    if (isShowUp) {
                        setSpan(
                            AbsoluteSizeSpan(14 + 12, true),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        val price = StringUtils.getString(
                            this@BookingMenuDetailViewModel,
                            R.string.booking_form_menu_price
                        )
                        val up = StringUtils.getString(
                            this@BookingMenuDetailViewModel,
                            R.string.booking_menu_price_up
                        )
                        append(up)
                        // indexOf finds the first match in the whole text, so if the suffix text
                        // also occurs inside priceTag the smaller size starts there. A null suffix
                        // looks up "", which is index 0.
                        setSpan(
                            AbsoluteSizeSpan(14, true),
                            this.toString().indexOf(up ?: ""),
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        append(" ")
                        append(price)
                        setSpan(
                            AbsoluteSizeSpan(14, true),
                            this.toString().indexOf(price ?: ""),
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        // Only the trailing price label gets the normal style, so any bold style
                        // set on the price by the layout stays on the figure.
                        setSpan(
                            StyleSpan(Typeface.NORMAL),
                            this.toString().indexOf(price ?: ""),
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } else {
                        // Without isShowUp the price keeps the layout's size and only the price
                        // label is appended at 14dp.
                        val price = StringUtils.getString(
                            this@BookingMenuDetailViewModel,
                            R.string.booking_form_menu_price
                        )
                        append(price)
                        setSpan(
                            AbsoluteSizeSpan(14, true),
                            this.toString().indexOf(price ?: ""),
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.NORMAL),
                            this.toString().indexOf(price ?: ""),
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs after bookingMenuLiveData is set, and reads quotaLeft from it.
     */
    private fun updateQuotaText() {
        bookingMenuLiveData.value?.run {
            // There are three cases: a null quota gives no text, 0 gives the "full" string, and
            // any other value is formatted into the quota string, so 5 yields
            // booking_menu_quota_left filled with 5.
            quotaTextLiveData.value = (
                    if (quotaLeft == null) {
                        fontSizeLiveData.value = FontSizeUtils.getFontSize(
                            getApplication<Application>().applicationContext,
                            3
                        )
                        null
                    } else if (quotaLeft == 0) {
                        fontSizeLiveData.value = FontSizeUtils.getFontSize(
                            getApplication<Application>().applicationContext,
                            3
                        )
                        StringUtils.getString(
                            this@BookingMenuDetailViewModel,
                            R.string.booking_menu_full
                        )
                    } else {
                        fontSizeLiveData.value = FontSizeUtils.getFontSize(
                            getApplication<Application>().applicationContext,
                            3
                        )
                        StringUtils.getFormattedString(
                            this@BookingMenuDetailViewModel,
                            R.string.booking_menu_quota_left,
                            quotaLeft
                        )
                    }
                    )
        }
    }

    /**
     * The menuId argument goes to getBookingMenuDetail directly, while the "menuId" entry in the
     * parameter map comes from menuIdLiveData. The two can differ if the LiveData is not set to
     * the same id first.
     */
    fun fetchBookingMenu(menuId: Int) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val localMenuId = menuIdLiveData.value ?: 0
                val userModel = hashMapOf<String, String>()
                userModel["menuId"] = localMenuId.toString()

                // Suspends until the callback resumes it. Each path resumes exactly once, and the
                // returned model is not used here, because binding happens inside onSuccess.
                suspendCoroutine<BookingMenuModel?> { continuation ->
                    BookingManager.getInstance().getBookingMenuDetail(
                        userModel, menuId,
                        object : IResponseHandler<BookingMenuModel> {
                            override fun onSuccess(
                                requestCode: Int,
                                statusCode: Int,
                                headers: ByteArray?,
                                responseObject: BookingMenuModel?
                            ) {
                                val data = responseObject
                                // A null response body is still passed on; bindBookingMenu then
                                // only marks the screen as loaded.
                                if (viewModelJob.isActive) bindBookingMenu(data)
                                continuation.resume(data)
                            }

                            override fun onFailure(
                                requestCode: Int,
                                statusCode: Int,
                                error: Exception?,
                                rawData: BookingMenuModel?
                            ) {
                                // Failure does not touch loadedLiveData, so observers must watch
                                // errorCodeLiveData to leave a loading state.
                                if (viewModelJob.isActive) errorCodeLiveData.value = requestCode
                                continuation.resume(rawData)

                            }
                        },
                        null
                    )
                }
            }
        }
    }

    /**
     * Fans one model out into the screen's LiveData. The order matters: the model is stored first
     * because updateQuotaText and updateStatusAndPrice read it back from bookingMenuLiveData.
     */
    private fun bindBookingMenu(data: BookingMenuModel?) {
        data?.run {
            bookingMenuLiveData.value = this

            // Loading is shown unless readyLiveData is already true.
            if (readyLiveData.value != true) {
                loadingLiveData.value = true
            } else {
                loadingLiveData.value = false
            }

            updateQuotaText()
            updateStatusAndPrice()

            val context = getApplication<Application>().applicationContext
            // Shows only the first door photo; an empty or null list leaves any earlier value in
            // place.
            doorPhotos?.takeIf { it.isNotEmpty() }?.let {
                doorPhotoLiveData.value = it.first()
            }

            menuPhotos?.apply {
                menuPhotoCountLiveData.value = size
                firstMenuPhotoLiveData.value = firstOrNull()
                if (size > 1) {
                    secondMenuPhotoLiveData.value = get(1)
                }
                if (size > 2) {
                    thirdMenuPhotoLiveData.value = get(2)
                }
            }
            // The branch name is "name (district)" when the first poi has a district, so poi "A"
            // in district "B" gives "A (B)", otherwise just the name. The branches label gets the
            // list size appended, so an empty list still yields "(0)".
            pois?.let {
                if (it.isNotEmpty()) {
                    it.first()?.let { poi ->
                        poiLiveData.value = poi
                        branchNameLiveData.value =
                            poi.district?.name?.let { districtName -> poi.name + " ($districtName)" }
                                ?: poi.name
                    }
                }
                branchesTextLiveData.value = context.getString(
                    R.string.booking_menu_view_all_branches
                ) + "(${it.size})"
            }

            // Reset on every bind so a menu without restrictions becomes bookable again; each
            // check below can only turn it off.
            bookableLiveData.value = true
            if (redemptionLimit > 0) {
                bookableLiveData.value = false
                redeemQuantityLiveData.value =
                    context.getString(R.string.booking_menu_redeem_quantity_max, redemptionLimit)
            }
            if (validInMonth > 0) {
                validInMonthLiveData.value = context.getString(R.string.voucher_valid_for, validInMonth)
                bookableLiveData.value = false
            } else validInMonthLiveData.value = null

            // The existing adapter is reused and cleared rather than replaced, so views bound to
            // it keep the same instance. notifyDataSetChanged runs once after all items are added.
            validDate?.takeIf { it.isNotEmpty() }?.let {

                bookableLiveData.value = false

                if (validDateListLiveData.value == null){
                    validDateListLiveData.value = MultiTypeAdapter()
                } else {
                    validDateListLiveData.value?.clearItems()
                }
                it.forEach {
                    validDateListLiveData.value?.addItem(VoucherRedemptionPeriodItem(it))
                }
                validDateListLiveData.value?.notifyDataSetChanged()
            }

            // Turns hours into a unit by threshold, using integer division by 24. For example, 1
            // gives voucher_hour, 5 gives voucher_hours with 5, 30 gives voucher_day with 1, and
            // 50 gives voucher_days with 2. A value of 0 or below leaves the text empty.
            var displayText = ""
            if (preSalesPeriodInHour == 1) {
                displayText = context.getString(R.string.voucher_hour, preSalesPeriodInHour)
            } else if (preSalesPeriodInHour in 2..23) {
                displayText = context.getString(R.string.voucher_hours, preSalesPeriodInHour)
            } else if (preSalesPeriodInHour / 24 == 1) {
                displayText = context.getString(R.string.voucher_day, preSalesPeriodInHour / 24)
            } else if (preSalesPeriodInHour / 24 > 1) {
                displayText = context.getString(R.string.voucher_days, preSalesPeriodInHour / 24)
            }
            // A non-empty pre-sale text also makes the menu non-bookable, and it is prefixed with
            // an asterisk.
            if (displayText.isNotEmpty()) {
                bookableLiveData.value = false
                preSaleTextLiveData.value = "*" + context.getString(
                    R.string.voucher_sr2_max_pre_sale_time, displayText)
            } else preSaleTextLiveData.value = null

            // Uses the same reuse-and-clear pattern as the valid-date list, with one
            // ExcludedPeriodAdapter item per excluded period.
            excludeDate?.takeIf { it.isNotEmpty() }?.let {

                bookableLiveData.value = false

                if (excludeDateListLiveData.value == null){
                    excludeDateListLiveData.value = MultiTypeAdapter()
                } else {
                    excludeDateListLiveData.value?.clearItems()
                }
                it.forEach {
                    excludeDateListLiveData.value?.addItem(ExcludedPeriodAdapter(it))
                }
                excludeDateListLiveData.value?.notifyDataSetChanged()
            }

            // Only builds the text when both pointInfo and cashDollar are present; otherwise
            // cashDollarTextLiveData keeps its earlier value.
            pointInfo?.let {
                it.cashDollar?.let { cashDollarValue ->
                    val iconSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1.0f,
                        FacebookSdk.getApplicationContext().resources.displayMetrics
                    ).toInt()

                    val textString = getApplication<Application>().getString(
                        R.string.booking_detail_cash_dollar,
                        cashDollarValue
                    )

                    // tidy the spacing around the icon placeholder
                    var finalString = textString
                    // Drops the space after the placeholder's closing brace. For example, "{icon}
                    // 5 back" becomes "{icon}5 back".
                    if (finalString.indexOf("} ") != -1) {
                        finalString = finalString.replace("} ", "}")
                    }

                    // When the first space comes after the first brace, a space is put before
                    // every "{", so "{icon}5 back" becomes " {icon}5 back". If the string has
                    // neither a space nor a brace, both indexes are -1 and nothing changes.
                    if (finalString.indexOf(" ") > finalString.indexOf("{")) {
                        finalString = finalString.replace("{", " {")
                    }

                    SpannableStringBuilder(finalString).apply {

                        val cashDollarIcon = DrawableUtil.insetDrawable(
                            ContextCompat.getDrawable(context, R.drawable.currency_hs), 0, 0, iconSize, 3
                        )
                        // An image span needs drawable bounds to measure and draw, so they are set
                        // to the drawable's intrinsic size.
                        cashDollarIcon.setBounds(
                            0, 0, cashDollarIcon.intrinsicWidth,
                            cashDollarIcon.intrinsicHeight
                        )
                        // Hands the builder, the icon span, the "{cash dollar icon}" placeholder,
                        // the value and a text style to BookingPreviewFragment.appendSpan, and
                        // publishes its result.
                        BookingPreviewFragment.appendSpan(
                            context,
                            this,
                            BetterImageSpan(
                                cashDollarIcon,
                                2
                            ),
                            "{cash dollar icon}",
                            cashDollarValue,
                            R.style.BGY18B
                        ).also(cashDollarTextLiveData::setValue)
                    }
                }
            }

        }
        // Reached even when data is null, so observers treat the load as finished either way.
        loadedLiveData.value = true
    }

}
