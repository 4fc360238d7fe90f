/*
 * Loads one premium booking menu over the network and derives the page's display state from it.
 * loadMenuDetail fetches on the IO dispatcher and sets menuData on the main thread. Most of the
 * other LiveData fields are map transformations of menuData (or of poi) that recompute when it
 * changes while they are observed. applyPageConfig replaces the default colors from partner page
 * metadata and stores pageMetadata, which the badge adapters read at map time to choose page-wide
 * colors over per-item colors. Several maps also write side state: poi fills the price texts,
 * validityText fills termsText, and four maps can set hasValidity.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.DishPhotoModel
import com.norvitix.android.network.models.PageConfigMetaDataModel
import com.norvitix.android.network.models.PageConfigPartnerModel
import com.norvitix.android.network.models.SpecialPriceInfoModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.BookingMenuStatusEnum
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BindingAdapters
import unnamed.CommonUtils
import unnamed.DateTextUtils
import unnamed.DisplayUtil
import unnamed.DevicePortUtil
import unnamed.VoucherRedemptionPeriodItem
import unnamed.MultiTypeAdapter
import unnamed.OnItemClickListener
import unnamed.PhotoAdapter
import unnamed.BadgeAdapter
import unnamed.SpecialPriceBadgeItem
import unnamed.StringUtils

class PremiumMenuDetailViewModel(application: Application) : AndroidViewModel(application){
    /**
     * Int colors are what views bind to. backgroundColor and itemTextColor have string twins
     * holding the raw hex, which applyPageConfig keeps in step with them.
     */
    val backgroundColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.premium_bg))
    /**
     * Raw hex of the page background, passed into every SpecialPriceBadgeItem that priceItems
     * builds.
     */
    private val backgroundColorText: MutableLiveData<String> =  MutableLiveData("#132737")
    val headerColorText: MutableLiveData<String> =  MutableLiveData("#ffe8a3")
    val fontSizeText: MutableLiveData<String> =  MutableLiveData("16px")
    val linkColorText: MutableLiveData<String> =  MutableLiveData("#3e75d9")
    val itemTextColorText: MutableLiveData<String> =  MutableLiveData("#ffe8a3")
    val itemTextColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.premium_gold_text))
    val titleBarTextColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.w))
    val titleBarBackgroundColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.premium_bg))
    val buttonColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.premium_bg))
    val buttonTextColor: MutableLiveData<Int> =  MutableLiveData(application.resources.getColor(R.color.premium_gold_text))
    val subtitleText: MutableLiveData<String?> = MutableLiveData()
    val iconScale: MutableLiveData<Float> =  MutableLiveData(0f)
    /**
     * Screen height minus the status bar and action bar heights. For example, a 2000px screen with
     * a 60px status bar and a 150px action bar gives 1790.
     */
    val iconSize: MutableLiveData<Float> = MutableLiveData(
        CommonUtils.getScreenHeight(application.applicationContext).toFloat()
                - DisplayUtil.getStatusBarHeight(application.applicationContext)
                - DateTextUtils.getActionBarHeight(application.applicationContext))
    val iconPadding: MutableLiveData<Float> =  MutableLiveData()
    /**
     * Unlike iconSize, only the action bar height is subtracted here. With the same example
     * numbers this gives 1850.
     */
    val iconMargin: MutableLiveData<Float> =  MutableLiveData(
        CommonUtils.getScreenHeight(application.applicationContext).toFloat()
                - DateTextUtils.getActionBarHeight(application.applicationContext))

    val darkTheme: MutableLiveData<Boolean> =  MutableLiveData(true)
    // Set by the activity: the header's top offset once a menu is shown, and the toolbar's alpha.
    val headerOffset: MutableLiveData<Int> = MutableLiveData()
    val toolbarAlpha: MutableLiveData<Float> = MutableLiveData()
    /**
     * Null until applyPageConfig receives metadata. Whether it is set, not what it holds, decides
     * if priceItems and priceSection use page-wide colors.
     */
    private var pageMetadata: PageConfigMetaDataModel ?= null
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Null while a request runs, -1 when the call threw, otherwise the HTTP status code of an
     * unsuccessful response.
     */
    val errorCode: MutableLiveData<Int> = MutableLiveData()
    val menuData: MutableLiveData<BookingMenuModel> = MutableLiveData()
    /**
     * Starts false. In this class it is only ever set to true, by preSalesText, validityText,
     * validDates or excludeDates when they find content.
     */
    val hasValidity: MutableLiveData<Boolean?> = MutableLiveData(false)
    val priceText: MutableLiveData<SpannableStringBuilder> = MutableLiveData()
    val originalPriceText: MutableLiveData<SpannableStringBuilder> = MutableLiveData()
    val priceScale: MutableLiveData<Float?> = MutableLiveData()
    /**
     * Click listeners handed to BadgeAdapter and PhotoAdapter at the moment those maps run, so
     * they should be set before a menu is loaded.
     */
    var specialPrices: OnItemClickListener<SpecialPriceInfoModel>? = null
    var menuPhotos: OnItemClickListener<DishPhotoModel>? = null
    var textScale: MutableLiveData<Float?> = MutableLiveData(0f)
    val termsText: MutableLiveData<String?> = MutableLiveData()
    /**
     * Underlined over its full length and built once at construction, in the language active at
     * that time.
     */
    val termsLinkText = SpannableStringBuilder(StringUtils.getString(this, R.string.booking_premium_menu_sr2_view_tnc)).apply {
        setSpan(UnderlineSpan(), 0, length, 0)
    }
    val menuLinkText = SpannableStringBuilder(StringUtils.getString(this, R.string.booking_premium_menu_sr2_view_menu)).apply {
        setSpan(UnderlineSpan(), 0, length, 0)
    }
    val hasMenuLink: MutableLiveData<Boolean?> = MutableLiveData()

    var termsClickListener: View.OnClickListener ?= null
    /**
     * Book and price tier buttons of the premium menu page; the fragment sets them, the layout reads them.
     */
    var buttonClickListener: View.OnClickListener? = null
    var priceClickListener: View.OnClickListener? = null
    /**
     * Hides the book button when the page is opened from a menu-selection layout.
     */
    val buttonHidden: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Full url of the dish photo the page has scrolled to; the fragment updates it while scrolling.
     */
    val currentDishPhotoUrl: MutableLiveData<String?> = MutableLiveData()
    var menuClickListener: View.OnClickListener ?= null

    /**
     * Null when there is no menu. Otherwise true only when currentStatus matches inactive,
     * expired, or active but quota reached; a null status gives false.
     */
    val isClosed = menuData.map { menu ->
        menu?.let {
            val status = it.currentStatus
            status != null && (status == BookingMenuStatusEnum.BookingMenuStatusInactive.value()
                    || status == BookingMenuStatusEnum.BookingMenuStatusExpired.value()
                    || status == BookingMenuStatusEnum.BookingMenuStatusActiveAndReachedQuota.value())
        }
    }

    // The second-language title is only shown when the app language is not English
    val localizedTitle = menuData.map { menu ->
       if (StringUtils.getString(this, R.string.language_en) != (NorviTixApplication.getInstance(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettingManager().getAppLanguage()){
           menu?.titleLang2 ?: null
       }else{
           null
       }
    }

    /**
     * First POI of the menu. This map also calls updatePriceText, so priceText and
     * originalPriceText are filled only while poi, logoUrl or logoThumbnailUrl has an observer.
     */
    val poi = menuData.map {
        updatePriceText(it)
        it?.pois?.get(0) ?: null
    }

    val logoUrl = poi.map {
        it?.let{ DevicePortUtil.getLogoUrl(it) }
    }

    val logoThumbnailUrl = poi.map {
        it?.premiumMenuLogoPhoto?.urls?.getThumbnail()
    }

    /**
     * Recomputed on each menu change using the fallback order in resolvePhotoUrl.
     */
    val menuPhotoUrl = menuData.map { menu ->
        resolvePhotoUrl(menu)
    }

    /**
     * Turns preSalesPeriodInHour into a unit string. 1 gives the hour form, 2 to 23 the hours
     * form, 24 to 47 one day, and 48 or more whole days by integer division, so 50 hours reads as
     * 2 days. 0 or less gives an empty string and no text.
     */
    val preSalesText = menuData.map { it ->
        val hours = it.preSalesPeriodInHour
        // Filled by the apply block below, so the chosen branch's string can be tested and reused
        // without repeating the if chain.
        var parsedHours: String? = ""
        (if (hours == 1) {
            StringUtils.getFormattedString(this, R.string.voucher_hour, hours)
        } else if (hours in 2..23) {
            StringUtils.getFormattedString(this, R.string.voucher_hours, hours)
        } else if (hours / 24 == 1) {
            StringUtils.getFormattedString(this, R.string.voucher_day, hours / 24)
        } else if (hours / 24 > 1) {
            StringUtils.getFormattedString(this, R.string.voucher_days, hours / 24)
        } else "").apply {
            parsedHours = this
        }
        if (parsedHours.isNullOrEmpty().not()){
            hasValidity.value = true
        }
        val sb = StringBuilder()
        if (parsedHours.isNullOrEmpty().not()){
            // The formatted sentence is prefixed with an asterisk, so the result is either empty
            // or starts with one.
            sb.append("*${StringUtils.getFormattedString(this, R.string.voucher_sr2_max_pre_sale_time, parsedHours)}")
        }

        sb.toString()
    }

    /**
     * Builds the terms text as a side effect into termsText. optionalTc is appended only after a
     * non-empty requiredTc, and tc is used only when requiredTc is empty. The returned value is
     * the validity sentence, or an empty string when validInMonth is 0 or less.
     */
    val validityText = menuData.map {
       if (it == null) {
           return@map null
       }
        val sb = StringBuffer()
        if (!it!!.requiredTc.isNullOrEmpty()) {
            sb.append(it!!.requiredTc)

            if (!it!!.optionalTc.isNullOrEmpty()) {
                sb.append(it!!.optionalTc)
            }
        } else if (!it!!.tc.isNullOrEmpty()) {
            sb.append(it!!.tc)
        }
        // Written even when all three terms fields are empty, in which case termsText becomes an
        // empty string.
        termsText.value = sb.toString()

        if (it!!.validInMonth > 0) {
            hasValidity.value = true

            StringUtils.getFormattedString(this, R.string.voucher_valid_for, it!!.validInMonth)
        } else {
            ""
        }
    }

    /**
     * Only specialPriceInfo entries with btnType 4 become badges here, whatever their title;
     * priceSection takes the other entries. For example, entries of type 4, type 1 titled and type
     * 1 untitled go to priceItems, priceSection and neither, in that order.
     */
    val priceItems = menuData.map {

        val items: MultiTypeAdapter = MultiTypeAdapter()

        val normalList = ArrayList(it!!.specialPriceInfo.orEmpty()).filter { it.btnType == 4 }
        for (item in normalList) {

            // Border and fill come from the page colors once metadata exists. Otherwise they come
            // from the entry's own badge colors, parsed with a fallback through
            // parseColorOrDefault.
            val drawable = BindingAdapters.createGradientDrawable(
                Color.TRANSPARENT,
                if (pageMetadata != null) {
                    backgroundColor.value
                } else {
                    BindingAdapters.parseColorOrDefault(item.badgeTitleBGColor, application.applicationContext)
                },
                if (pageMetadata != null) {
                    itemTextColor.value
                } else {
                    BindingAdapters.parseColorOrDefault(item.badgeTitleColor, application.applicationContext)
                },
                1,
                2,
                getApplication<Application>().applicationContext
            )

            items.addItem(SpecialPriceBadgeItem(
                drawable,
                item.badgeTitle,
                if (pageMetadata != null) {
                    pageMetadata?.itemTextColor
                } else {
                    item.badgeTitleColor
                },
                item.title,
                if (pageMetadata != null) {
                    pageMetadata?.itemTextColor
                } else {
                    item.titleColor
                },
                backgroundColorText.value
            ))
            items.notifyItemInserted(items.adapterItems.size)
        }

        items
    }

    /**
     * Null when specialPriceInfo is missing or when no titled entry other than btnType 4 remains.
     * The binding then receives no adapter instead of an empty one.
     */
    val priceSection = menuData.map { it ->
        if (it?.specialPriceInfo == null) {
            return@map null
        }

        val list = ArrayList(it!!.specialPriceInfo)
        val normalList: List<SpecialPriceInfoModel> = list.filter { it.title.isNullOrEmpty().not() }.filter { it.btnType != 4 }

        if (normalList.isEmpty()) {
            return@map null
        }

        // Built on every run but passed to BadgeAdapter only when page metadata is set. Without
        // metadata the adapter gets null for both colors and for the background.
        val background = BindingAdapters.createGradientDrawable(
            Color.TRANSPARENT,
            backgroundColor.value,
            itemTextColor.value,
            1,
            2,
            getApplication<Application>().applicationContext
        )

        BadgeAdapter(
            normalList,
            if (pageMetadata != null) {
                itemTextColor.value
            } else {
                null
            },
            if (pageMetadata != null) {
                itemTextColor.value
            } else {
                null
            },
            if (pageMetadata != null) {
                background
            } else {
                null
            },
            specialPrices
        )
    }

    /**
     * Colors are read when the map runs, so a later applyPageConfig reaches this adapter only
     * after menuData is set again.
     */
    val photoSection = menuData.map { it ->
        if (it?.menuPhotos == null) {
            return@map null
        }

        PhotoAdapter(
            it!!.menuPhotos,
            menuPhotos,
            itemTextColor.value,
            backgroundColor.value
        )
    }

    /**
     * Each valid date becomes one period row tinted with itemTextColor. A missing or empty list
     * yields an empty adapter rather than null.
     */
    val validDates = menuData.map { it ->
        val items: MultiTypeAdapter = MultiTypeAdapter()

        if (it != null && it.validDate != null && it.validDate.size > 0) {
            hasValidity.value = true
            for(date in it.validDate) {
                items.addItem(VoucherRedemptionPeriodItem(
                    date,
                    itemTextColor.value
                ))
            }
        }

        items
    }

    /**
     * Same construction as validDates, applied to the excluded dates.
     */
    val excludeDates = menuData.map { it ->
        val items: MultiTypeAdapter = MultiTypeAdapter()

        if (it != null && it.excludeDate != null && it.excludeDate.size > 0) {
            hasValidity.value = true

            for (date in it.excludeDate) {
                items.addItem(VoucherRedemptionPeriodItem(
                    date,
                    itemTextColor.value
                ))
            }
        }

        items
    }

    /**
     * Writes originalPriceText and priceText directly instead of returning a value. Each one is
     * left unchanged when its tag is null.
     */
    private fun updatePriceText(model: BookingMenuModel?) {
        model?.let {
            // A struck-through original price is produced only for multi-price menus that carry an
            // originalPriceTag.
            if (it.isMultiPrice) {
                val originalPriceTag = it.originalPriceTag
                if (originalPriceTag != null) {
                    val originalPriceSpan = SpannableStringBuilder(originalPriceTag).apply {
                        setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    originalPriceText.value = originalPriceSpan
                }
            }

            val priceTag = it.priceTag
            if (priceTag != null) {
                val priceSpan = SpannableStringBuilder(priceTag)
                // With isShowUp the text becomes the price tag at 26dp, then the up suffix, a
                // space and the price label. The suffix and label ranges each get a 14dp span, and
                // the label also gets a normal-style span. The ranges are found by indexOf on the
                // whole text, so each starts at the first match.
                if (it.isShowUp) {
                    priceSpan.setSpan(
                        AbsoluteSizeSpan(26, true), 0, priceSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val strPrice = StringUtils.getString(this, R.string.booking_form_menu_price)
                    val strPriceUp = StringUtils.getString(this, R.string.booking_menu_price_up)
                    priceSpan.append(strPriceUp)
                    priceSpan.setSpan(
                        AbsoluteSizeSpan(14, true),
                        priceSpan.toString().indexOf(strPriceUp ?: ""),
                        priceSpan.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    priceSpan.append(" ")
                    priceSpan.append(strPrice)
                    priceSpan.setSpan(
                        AbsoluteSizeSpan(14, true),
                        priceSpan.toString().indexOf(strPrice ?: ""),
                        priceSpan.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    priceSpan.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        priceSpan.toString().indexOf(strPrice ?: ""),
                        priceSpan.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                } else {
                    // Without isShowUp only the price label is appended, and it gets the same 14dp
                    // and normal-style spans.
                    val strPrice = StringUtils.getString(this, R.string.booking_form_menu_price)
                    priceSpan.append(strPrice)
                    priceSpan.setSpan(
                        AbsoluteSizeSpan(14, true),
                        priceSpan.toString().indexOf(strPrice ?: ""),
                        priceSpan.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    priceSpan.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        priceSpan.toString().indexOf(strPrice ?: ""),
                        priceSpan.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                priceText.value = priceSpan
            }
        }
    }

    /**
     * Prefers the full URL of the first POI's premium menu photo. If that is null or empty it
     * falls back to the first door photo's full URL, which may itself be null. With neither,
     * including a null model, it returns an empty string.
     */
    private fun resolvePhotoUrl(model: BookingMenuModel?): String? {
        val poiMenuPhotoUrl = model?.pois?.get(0)?.premiumMenuPhoto?.urls?.full
        if (!poiMenuPhotoUrl.isNullOrEmpty()) {
            return poiMenuPhotoUrl
        }
        val doorPhotos = model?.doorPhotos
        if (!doorPhotos.isNullOrEmpty()) {
            return doorPhotos[0]?.urls?.full
        }
        return ""
    }

    /**
     * Does nothing when the config or its metadata is null. Otherwise it always stores the
     * metadata and sets darkTheme. Each color is replaced only when its field is non-null and
     * non-empty, so missing fields keep the resource defaults from construction.
     */
    fun applyPageConfig(pageConfigPartnerModel: PageConfigPartnerModel?) {
        pageConfigPartnerModel?.metadata?.let { metadata ->
            val context = getApplication<Application>().applicationContext
            pageMetadata = metadata
            darkTheme.value = metadata.isDarkTheme
            metadata.pageBackgroundColor?.also {
                if (it.isNotEmpty()) {
                    backgroundColor.value = BindingAdapters.parseColorOrDefault(it, context)
                    backgroundColorText.value = it
                }
            }
            metadata.itemTextColor?.also {
                if (it.isNotEmpty()) {
                    itemTextColor.value = BindingAdapters.parseColorOrDefault(it, context)
                    itemTextColorText.value = it
                }
            }
            metadata.titleBarTitleContentColor?.also {
                if (it.isNotEmpty()) {
                    titleBarTextColor.value = BindingAdapters.parseColorOrDefault(it, context)
                }
            }
            metadata.buttonColor?.also {
                if (it.isNotEmpty()) {
                    buttonColor.value = BindingAdapters.parseColorOrDefault(it, context)
                }
            }
            metadata.buttonTextColor?.also {
                if (it.isNotEmpty()) {
                    buttonTextColor.value = BindingAdapters.parseColorOrDefault(it, context)
                }
            }
            metadata.titleBarBackgroundColor?.also {
                if (it.isNotEmpty()) {
                    titleBarBackgroundColor.value = BindingAdapters.parseColorOrDefault(it, context)
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher, so the LiveData writes use value rather than postValue; only
     * the service call moves to IO. A new service is created on every call. When the call returns
     * null, isLoading stays as set at the start.
     */
    fun loadMenuDetail(poiId: Int, menuId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = true
            // Clears any earlier error first, so observers of errorCode do not see a stale failure
            // during a retry.
            errorCode.value = null

            val response = try {
                withContext(CoroutineName(javaClass.name) + Dispatchers.IO) {
                    val service = RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        BookingService::class.java
                    )
                    service?.getPremiumMenuDetail(poiId, menuId)
                 }

            } catch (e: Exception) {
                Log.d("apiError:", e.toString())
                isLoading.value = false
                // A thrown exception is reported as -1, which cannot be confused with any HTTP
                // status that response.code() could return.
                errorCode.value = -1
                null
            }

            if (response != null) {
                isLoading.value = false
                if (response.isSuccessful) {
                    Log.d("MenuModelJson", Gson().toJson(response.body()))
                    // The replace removes the two-character sequence backslash-n, not real line
                    // breaks. For example, a desc of A\nB written with a literal backslash becomes
                    // AB. Setting menuData then drives every map above.
                    menuData.value = response.body()?.apply {
                        desc = desc?.replace("\\n", "")
                    }!!
                } else {
                    errorCode.value = response.code()
                }
            }
        }
    }
}
