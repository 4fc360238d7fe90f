/*
 * Holds the state of a restaurant booking form: the diner's name, title, email and phone, special
 * requests and allergies, the restaurant header, and the chosen menus, offer, loyalty points and
 * rewards. Views observe the LiveData fields, while the host sets the listener fields and calls
 * the setters with server models. fillUserInfo copies userInfo into the editable fields, and the
 * validators write error text for the layout. The contact and special-request summaries are plain
 * MutableLiveData, so they change only when their update methods run after the fields they read.
 * List sections go to adapters through submitList, and item clicks post one-shot events through
 * menuEvent and offerEvent on viewModelScope.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Process
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.network.models.LoyaltyPoint
import com.norvitix.android.network.models.PartnerBookingMenuModel
import com.norvitix.android.network.models.PhoneAreaModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.PointInfoModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.network.models.UserStarInfoModel
import com.norvitix.android.ui.activity.member.RegisterFragment
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.enums.BookingTypeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BookingFormEvent
import unnamed.BookingMenuItemUI
import unnamed.ClassResolver
import unnamed.CommonUtils
import unnamed.FormatUtils
import unnamed.PointUtils
import unnamed.LoyaltyPointAdapter
import unnamed.BookingFormMenuAdapter
import unnamed.SeatListAdapter
import unnamed.PartnerMenuAdapter
import unnamed.MetaIcon
import unnamed.RewardsAdapter
import unnamed.OnItemClickListener
import unnamed.SpanHelper
import unnamed.SpecialRequestAdapter
import unnamed.StringUtils
import kotlin.math.sign

/**
 * Extends AndroidViewModel so every label, error text and span style can be read from the
 * Application's resources without holding a view or activity context.
 */
class BookingFormViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written only by updateRequestParam, so it is either null or a map with exactly one entry.
     */
    var paramMap: HashMap<String, MetaIcon>? = null
    var countryCodeClickListener: View.OnClickListener? = null
    var nameFocusChangeListener: View.OnFocusChangeListener? = null
    var phoneClickListener: View.OnClickListener? = null
    var infoClickListener: View.OnClickListener? = null
    var editorActionListener: TextView.OnEditorActionListener? = null
    /**
     * Read by the specialRequestData mapping each time specialRequests gets a value, so it must be
     * set before specialRequests is assigned; otherwise that adapter is built with whatever
     * listener was present then, possibly null.
     */
    var specialRequestListener: OnItemClickListener<BookingTimeSlotModel.BookingTimeSlotSpecialRequest>? = null
    var titleClickListener: View.OnClickListener? = null

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    // The diner info screen's flags: isNewUser and isBizRegister as passed in and handed back,
    // whether the special requests and the food allergies are hidden, and which field has focus.
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Plain flags with no initial value: they stay null until a caller sets them, and nothing in
     * this class writes them.
     */
    val periodEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val specialRequestsFlag: MutableLiveData<Boolean> = MutableLiveData()
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val nameFocused: MutableLiveData<Boolean> = MutableLiveData()
    val phoneFocused: MutableLiveData<Boolean> = MutableLiveData()
    val emailFocused: MutableLiveData<Boolean> = MutableLiveData()
    val isEditMode: MutableLiveData<Boolean> = MutableLiveData(false)
    var phoneAreaList: MutableLiveData<ArrayList<PhoneAreaModel>> = MutableLiveData()
    val userInfo: MutableLiveData<BookingTimeSlotModel.BookingTimeSlotUserInfo> = MutableLiveData()
    val pricePrefix: MutableLiveData<String> = MutableLiveData()
    val showContactInfo: MutableLiveData<Boolean> = MutableLiveData(false)
    val showSpecialRequest: MutableLiveData<Boolean> = MutableLiveData(false)
    val showMenuSection: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts at 2, matching titleText's default of "ms"; fillUserInfo maps a title of 1 to "mr"
     * and any other value to "ms".
     */
    val title: MutableLiveData<Int> = MutableLiveData(2)
    /**
     * The label text gets " *" appended and is passed to SpanHelper.markRequired along with the
     * star; the email, country code and phone labels below are built the same way.
     */
    val nameLabel: MutableLiveData<SpannableString> = MutableLiveData(
        SpanHelper.markRequired(application.getString(R.string.tablemap_booking_name) + " *", "*")
    )
    val bookingVendorType: MutableLiveData<Int> = MutableLiveData()
    val namePattern: MutableLiveData<String> = MutableLiveData()
    val userName: MutableLiveData<String> = MutableLiveData()
    val showNameError: MutableLiveData<Boolean> = MutableLiveData()
    val nameError: MutableLiveData<String> = MutableLiveData()
    val titleText: MutableLiveData<String> = MutableLiveData(application.getString(R.string.ms))
    val emailLabel: MutableLiveData<SpannableString> = MutableLiveData(
        SpanHelper.markRequired(application.getString(R.string.tablemap_booking_email) + " *", "*")
    )
    val email: MutableLiveData<String> = MutableLiveData()
    val emailError: MutableLiveData<String> = MutableLiveData()
    val showEmailError: MutableLiveData<Boolean> = MutableLiveData()
    val hasPhone: MutableLiveData<Boolean> = MutableLiveData(false)
    val phoneAreaCode: MutableLiveData<Int> = MutableLiveData()
    val phoneCode: MutableLiveData<Int> = MutableLiveData()
    val contactSummary: MutableLiveData<String> = MutableLiveData()
    val countryCodeLabel: MutableLiveData<SpannableString> = MutableLiveData(
        SpanHelper.markRequired(StringUtils.getString(this, R.string.login_country_codes) + " *", "*")
    )
    val phoneCodeText: MutableLiveData<String> = MutableLiveData()
    val phoneLabel: MutableLiveData<SpannableString> = MutableLiveData(
        SpanHelper.markRequired(application.getString(R.string.tablemap_booking_phone_number) + " *", "*")
    )
    val phone: MutableLiveData<String> = MutableLiveData()
    val showPhoneError: MutableLiveData<Boolean> = MutableLiveData()
    val phoneError: MutableLiveData<String> = MutableLiveData()
    val specialRequestExpanded: MutableLiveData<Boolean> = MutableLiveData(false)
    val specialRequests: MutableLiveData<ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest>> = MutableLiveData()
    /**
     * A new SpecialRequestAdapter is built on each assignment to specialRequests, capturing the
     * listener present at that moment.
     */
    val specialRequestData: LiveData<SpecialRequestAdapter> = specialRequests.map { requests ->
        SpecialRequestAdapter(requests, specialRequestListener)
    }
    val additionalRequestLabel: MutableLiveData<String> = MutableLiveData(
        StringUtils.getString(this, R.string.tablemap_booking_special_request_additional)
    )
    val remark: MutableLiveData<String> = MutableLiveData()
    /**
     * Turns a null remark into an empty string, so the bound text view never receives null;
     * allergiesText below does the same for allergies.
     */
    val remarkText: LiveData<String> = remark.map { it.orEmpty() }
    val hasAllergies: MutableLiveData<Boolean> = MutableLiveData(false)
    val allergiesLabel: MutableLiveData<String> = MutableLiveData(application.getString(R.string.book_now_food_allergies))
    val allergies: MutableLiveData<String> = MutableLiveData()
    val allergiesText: LiveData<String> = allergies.map { it.orEmpty() }
    val specialRequestSummary: MutableLiveData<SpannableStringBuilder> = MutableLiveData()
    /**
     * Recomputed on every change to allergies, using the same placeholder rule as
     * updateSpecialRequestSummary: null or "" becomes the optional text with the DGY16N appearance
     * over its full length, while "nuts" is shown as is with no span.
     */
    val allergiesSummary: LiveData<SpannableStringBuilder> = allergies.map { text ->
        val builder = SpannableStringBuilder()
        builder.append(text.orEmpty())
        if (builder.isEmpty()) {
            builder.append(StringUtils.getString(this@BookingFormViewModel, R.string.job_application_form_optional))
            val context = getApplication<Application>().applicationContext
            builder.setSpan(TextAppearanceSpan(context, R.style.DGY16N), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder
    }
    val hasPremiumMenu: MutableLiveData<Boolean> = MutableLiveData(false)
    val poi: MutableLiveData<PoiModel> = MutableLiveData()
    val poiAddress = poi.map { it?.address }

    // Restaurant name, followed by a suffix read from a generated constant class when a premium menu is chosen.
    val poiNameText: MediatorLiveData<CharSequence> = MediatorLiveData<CharSequence>().also { mediator ->
        mediator.addSource(poi) {
            // Both sources rebuild the text from the current values of poi and hasPremiumMenu, so
            // whichever changes last, the header shows the current name together with the current
            // premium state; a missing name gives an empty start.
            val name = poi.value?.name ?: ""
            val premium = hasPremiumMenu.value ?: false
            val builder = SpannableStringBuilder(name)
            // The suffix is the static field getForInit of the class ClassResolver.resolve
            // returns; getField throws NoSuchFieldException if that class has no such public
            // field.
            if (premium) {
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                builder.append(
                    (ClassResolver.resolve(
                        11 - Process.getGidForName(""),
                        View.MeasureSpec.getMode(0),
                        (13489 - groupPosition.sign).toChar()
                    ) as Class<*>).getField("getForInit").get(null) as CharSequence
                )
            }
            mediator.value = builder
        }
        // This second source lets a call to checkPremiumMenu alone refresh the header, without a
        // new poi value.
        mediator.addSource(hasPremiumMenu) {
            val name = poi.value?.name ?: ""
            val premium = hasPremiumMenu.value ?: false
            val builder = SpannableStringBuilder(name)
            if (premium) {
                builder.append(
                    (ClassResolver.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 12,
                        View.resolveSize(0, 0),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 13489).toChar()
                    ) as Class<*>).getField("getForInit").get(null) as CharSequence
                )
            }
            mediator.value = builder
        }
    }
    val poiDistrict = poi.map { it?.districtName }
    // The POI's door photo under the header (the layout's placeholder is sr2_doorphoto)
    val imageUrl: LiveData<String?> = poi.map { it?.doorPhoto?.urls?.thumbnail }
    val bookingDate: MutableLiveData<String> = MutableLiveData()
    val bookingTime: MutableLiveData<String> = MutableLiveData()
    val bookingSeats: MutableLiveData<String> = MutableLiveData()
    // The header's note and description lines, each hidden by the layout while empty.
    val noteText: MutableLiveData<String> = MutableLiveData()
    val description: MutableLiveData<String> = MutableLiveData()
    val poiPhone = poi.map { it?.phone }
    /**
     * Read once at construction from CommonUtils.dispatch with the application context and cast to
     * Int; it is subtracted from half the screen width for cardContentWidth.
     */
    val itemOffset: Int = CommonUtils.dispatch(
        arrayOf<Any>(getApplication<Application>().applicationContext, 33),
        -1099337556,
        1099337559,
        33
    ) as Int
    /**
     * Integer division, so an odd width is rounded down: a width of 1081 gives 540.
     */
    private val halfScreenWidth: Int = CommonUtils.getScreenWidth(getApplication<Application>().applicationContext) / 2
    val cardWidth: MutableLiveData<Int> = MutableLiveData(halfScreenWidth)
    /**
     * Computed once at construction: with a width of 1080 and an offset of 40, this is 540 - 40 =
     * 500f. It does not follow later screen changes.
     */
    val cardContentWidth: MutableLiveData<Float> = MutableLiveData((halfScreenWidth - itemOffset).toFloat())
    val showOffer: MutableLiveData<Boolean> = MutableLiveData()
    val offerTitle: MutableLiveData<String> = MutableLiveData()
    val showPoints: MutableLiveData<Boolean> = MutableLiveData()
    val pointsTitle: MutableLiveData<String> = MutableLiveData()
    /**
     * The selected prepaid menus are submitted here by setMenus, while partnerMenuAdapter gets the
     * partner menus from setPartnerMenus.
     */
    val menuAdapter: BookingFormMenuAdapter = BookingFormMenuAdapter()
    val partnerMenuAdapter: PartnerMenuAdapter = PartnerMenuAdapter()
    val hasSelectedMenu: MutableLiveData<Boolean> = MutableLiveData()
    val menuTitle: MutableLiveData<String> = MutableLiveData()
    val offer: MutableLiveData<TMOfferModel> = MutableLiveData()
    /**
     * The menu item clicks post EditMenu or EditPartnerMenu here, and offerEvent carries EditOffer
     * from setOffer, each delivered through SingleLiveEvent.
     */
    val menuEvent: SingleLiveEvent<BookingFormEvent> = SingleLiveEvent()
    val offerAdapter: SeatListAdapter = SeatListAdapter()
    val offerEvent: SingleLiveEvent<BookingFormEvent> = SingleLiveEvent()
    val pointsDescription: MutableLiveData<String> = MutableLiveData()
    val userStarInfo: MutableLiveData<UserStarInfoModel> = MutableLiveData()
    val rewardsAdapter: RewardsAdapter = RewardsAdapter()
    val rewardHeader: MutableLiveData<String> = MutableLiveData(
        StringUtils.getString(this, R.string.booking_form_standing_privileges)
    )
    /**
     * The list selectLoyaltyPoint reads from. setLoyaltyPoints and selectLoyaltyPoint update this
     * flow and loyaltyPointAdapter together, so they always hold the same list.
     */
    val loyaltyPointItems: MutableStateFlow<List<BookingMenuItemUI.LoyaltyPointItemUI>> = MutableStateFlow(ArrayList())
    val loyaltyPointAdapter: LoyaltyPointAdapter = LoyaltyPointAdapter()
    val selectedZoneText: MutableLiveData<SpannableStringBuilder> = MutableLiveData()

    /**
     * Copies userInfo into the editable fields and then rebuilds both summaries, which read those
     * fields, so the summaries must come last. A null userInfo sets the fields to null but leaves
     * title and titleText unchanged.
     */
    fun fillUserInfo() {
        val info = userInfo.value
        userName.value = info?.name
        email.value = info?.email
        // Adds a plus sign to the code: a phoneCode of 852 gives "+852", and a null code gives
        // null.
        phoneCodeText.value = info?.phoneCode?.let { StringBuilder("+").append(it).toString() }
        phoneAreaCode.value = info?.phoneAreaCode
        phoneCode.value = info?.phoneCode
        phone.value = info?.phone
        if (info != null) {
            val infoTitle = info.title
            title.value = infoTitle
            titleText.value = if (infoTitle == 1) {
                getApplication<Application>().getString(R.string.mr)
            } else {
                getApplication<Application>().getString(R.string.ms)
            }
        }
        // True only for a non-empty phone, so a null userInfo or a blank phone gives false.
        hasPhone.value = !info?.phone.isNullOrEmpty()
        updateSpecialRequestSummary()
        updateContactSummary()
    }

    /**
     * Builds one line of text from the title, name, dial code and phone. It reads the fields
     * rather than userInfo, so edits made in the form show up once it runs again.
     */
    fun updateContactSummary() {
        val summary = contactSummary
        val builder = SpannableStringBuilder()
        val app = getApplication<Application>()
        // These languages put the title after the name.
        val titleAfterName = listOf(
            app.getString(R.string.language_zh_tw),
            app.getString(R.string.language_zh_cn),
            app.getString(R.string.language_ja),
            app.getString(R.string.language_zh_hk)
        ).contains(
            (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .languageSetting.language
        )
        // No separator is added: with name "Chan" and title "Ms" the text is "ChanMs" for the
        // listed languages and "MsChan" for the rest. If the name is null, the title is left out
        // as well.
        if (titleAfterName) {
            val value = userName.value
            if (value != null) {
                builder.append(value).append(titleText.value)
            }
        } else {
            val value = userName.value
            if (value != null) {
                builder.append(titleText.value).append(value)
            }
        }
        // The dial code goes in parentheses, and the phone follows with no space: "MsChan
        // (+852)91234567".
        val codeText = phoneCodeText.value
        if (codeText != null) {
            builder.append(" (").append(codeText).append(")")
        }
        val phoneValue = phone.value
        if (phoneValue != null) {
            builder.append(phoneValue)
        }
        // Stored with toString, so contactSummary is a plain String and keeps no spans.
        summary.value = builder.toString()
    }

    /**
     * First writes the current remark back into userInfo, so userInfo's remark is only as fresh as
     * the last call to this method.
     */
    fun updateSpecialRequestSummary() {
        userInfo.value?.remark = remark.value
        val summary = specialRequestSummary
        val builder = SpannableStringBuilder()
        val requests = specialRequests.value
        if (requests != null) {
            for (request in requests) {
                // Selected requests are joined with ", " in list order. A request with an icon URL
                // u is written as the literal text "<img src='u' /> " before its name, so two
                // selected requests A (with icon u) and B give "<img src='u' /> A, B".
                if (request.selected) {
                    if (builder.isNotEmpty()) {
                        builder.append(", ")
                    }
                    if (!TextUtils.isEmpty(request.iconUrl)) {
                        builder.append(String.format("<img src='%s' />", request.iconUrl)).append(" ")
                    }
                    builder.append(request.name)
                }
            }
        }
        val remarkValue = remark.value
        // Any non-null remark is added after the requests, with a separating comma if something
        // came before it.
        if (remarkValue != null) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(remarkValue)
        }
        // With nothing selected and no remark, the optional placeholder is shown in the DGY16N
        // style.
        if (builder.isEmpty()) {
            builder.append(StringUtils.getString(this, R.string.job_application_form_optional))
            val context = getApplication<Application>().applicationContext
            builder.setSpan(TextAppearanceSpan(context, R.style.DGY16N), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The builder itself is stored, so the placeholder's TextAppearanceSpan reaches the view.
        summary.value = builder
    }

    /**
     * Checks the name in a fixed order, and only the first failing check sets nameError: empty,
     * shorter than 2 characters, digits only, consecutive spaces, no match with a non-empty
     * namePattern, and finally the BookingPreviewFragment.dispatch check. On success nameError
     * becomes "". The show-error flags are not set here.
     */
    fun validateName(): Boolean {
        val value = userName.value
        val context = getApplication<Application>().applicationContext
        val isEmpty = StringUtils.isEmpty(value)
        var valid = false
        if (isEmpty) {
            nameError.value = context.getString(R.string.tablemap_booking_name_hint)
        } else if (value != null && value.length >= 2) {
            if (!RegisterFragment.isNotDigitsOnly(value)) {
                nameError.value = context.getString(R.string.register_hint_pure_numbers_input)
            } else if (RegisterFragment.hasConsecutiveSpaces(value)) {
                nameError.value = context.getString(R.string.register_hint_two_space_input)
            } else if (!StringUtils.isEmpty(namePattern.value)
                && !BookingPreviewFragment.matchesNamePattern(namePattern.value, value)
            ) {
                nameError.value = getNameCheckingError(context)
            } else if (BookingPreviewFragment.dispatch(
                    arrayOf<Any>(value),
                    939834171,
                    -939834164,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            ) {
                nameError.value = getNameCheckingError(context)
            } else {
                valid = true
            }
        } else {
            nameError.value = context.getString(R.string.register_hint_length_username)
        }
        if (valid) {
            nameError.value = ""
        }
        return valid
    }

    /**
     * Only the Tabelog vendor type gets the Japanese Tabelog text; a null vendor type or any other
     * type gets the generic name error.
     */
    fun getNameCheckingError(context: Context): String {
        val value = bookingVendorType.value
        val tabelogType = BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf()
        return if (value == null || value != tabelogType) {
            context.getString(R.string.booking_name_checking_error)
        } else {
            context.getString(R.string.booking_name_checking_error_jp_tabelog)
        }
    }

    /**
     * Empty input gets the email hint, and input that FormatUtils.isEmailAddress rejects gets the
     * invalid-email alert. On success emailError is cleared to "".
     */
    fun validateEmail(): Boolean {
        val value = email.value
        val context = getApplication<Application>().applicationContext
        val valid: Boolean
        if (StringUtils.isEmpty(value)) {
            emailError.value = context.getString(R.string.tablemap_booking_email_hint)
            valid = false
        } else if (FormatUtils.isEmailAddress(value)) {
            valid = true
        } else {
            emailError.value = context.getString(R.string.register_alert_invalid_email)
            valid = false
        }
        if (valid) {
            emailError.value = ""
        }
        return valid
    }

    /**
     * Any non-empty number passes unless an area in phoneAreaList has the selected phoneAreaCode
     * and positive length bounds that the number's length falls outside. With no list or no
     * selected code, only emptiness is checked.
     */
    fun validatePhone(): Boolean {
        val value = phone.value
        val context = getApplication<Application>().applicationContext
        val isEmpty = TextUtils.isEmpty(value)
        var valid = false
        if (isEmpty) {
            phoneError.value = context.getString(R.string.tablemap_booking_phone_number_hint)
        } else {
            valid = true
            val areas = phoneAreaList.value
            if (areas != null) {
                for (area in areas) {
                    val areaCodeId = area.phoneAreaCodeId
                    val selectedAreaCode = phoneAreaCode.value
                    val length = value?.length ?: 0
                    // Skips areas that do not match the selected code and areas whose bounds are
                    // zero or negative, and passes lengths within the bounds. With min 8 and max
                    // 8, "9123" (length 4) reaches the error line, while "91234567" does not.
                    if (selectedAreaCode == null || areaCodeId != selectedAreaCode || area.maxLenPhone <= 0
                        || area.minLenPhone <= 0 || length <= area.maxLenPhone && length >= area.minLenPhone
                    ) {
                        continue
                    }
                    phoneError.value = context.getString(R.string.tablemap_booking_phone_number_hint)
                    valid = false
                }
            }
        }
        if (valid) {
            phoneError.value = ""
        }
        return valid
    }

    /**
     * The View parameter lets the layout bind this as a click handler and is not read; clearEmail
     * and clearPhone below follow the same pattern.
     */
    fun clearName(view: View) {
        userName.value = ""
    }

    fun clearEmail(view: View) {
        email.value = ""
    }

    fun clearPhone(view: View) {
        phone.value = ""
    }

    /**
     * True when any menu is premium, and false for null or an empty list. Since hasPremiumMenu is
     * a source of poiNameText, this call also rebuilds the header.
     */
    fun checkPremiumMenu(menus: ArrayList<BookingMenuModel>?) {
        hasPremiumMenu.value = menus?.firstOrNull { it.isPremiumMenu } != null
    }

    /**
     * A null param sets paramMap to null, not to an empty map; otherwise the map holds this
     * single entry.
     */
    fun updateRequestParam(param: MetaIcon?) {
        var map: HashMap<String, MetaIcon>? = null
        if (param != null) {
            map = HashMap()
            val complexValue = TypedValue.complexToFloat(0)
            // The map key is read from a generated constant class.
            val key = (ClassResolver.resolve(
                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 12,
                Process.myTid() shr 22,
                (KeyEvent.getModifierMetaStateMask().toByte() + 13490).toChar()
            ) as Class<*>).getField("getForInit").get(null) as String
            map[key] = param
        }
        // Each call replaces the whole map, so an entry from an earlier call is dropped.
        paramMap = map
    }

    /**
     * Clears the offer first, so the offer section is emptied whenever partner menus are set.
     */
    fun setPartnerMenus(menus: ArrayList<PartnerBookingMenuModel>?) {
        setOffer(null)
        // The region's symbol is the default currency, and it is replaced only when the first
        // menu's HKD tag contains its price.
        var currency = RegionManager.getInstance(getApplication<Application>().applicationContext).getCurrencySymbol(0)
        // Take the currency prefix from the first menu's HKD price tag when it contains the price.
        val first = menus?.firstOrNull()
        // Tries three written forms of hkdPrice in turn and keeps the text before the first one
        // found. With tag "HK$500" and hkdPrice 500.0, if the formatDecimalAuto form is not in the
        // tag, "500.0" is not found either, but "500" is found at index 3, giving the currency
        // "HK$".
        if (first != null) {
            val hkdTag = first.hkdPriceTag
            if (!hkdTag.isNullOrEmpty() && hkdTag.indexOf(FormatUtils.formatDecimalAuto(first.hkdPrice)) != -1) {
                currency = hkdTag.substring(0, hkdTag.indexOf(FormatUtils.formatDecimalAuto(first.hkdPrice)))
            } else if (!hkdTag.isNullOrEmpty() && hkdTag.indexOf(first.hkdPrice.toString()) != -1) {
                currency = hkdTag.substring(0, hkdTag.indexOf(first.hkdPrice.toString()))
            } else if (!hkdTag.isNullOrEmpty() && hkdTag.indexOf(first.hkdPrice.toInt().toString()) != -1) {
                currency = hkdTag.substring(0, hkdTag.indexOf(first.hkdPrice.toInt().toString()))
            }
        }
        val prefix = pricePrefix.value ?: ""
        val items = ArrayList<BookingMenuItemUI.PartnerBookingMenuItemUI>()
        if (menus != null && menus.size > 0) {
            hasSelectedMenu.value = true
            for (menu in menus) {
                val id = menu.id
                val itemName = menu.name
                val subName = menu.subName
                // Shows qty when it is positive and falls back to quantity otherwise, formatted
                // with the selected-menu quantity string; a null result becomes "".
                val qtyText = StringUtils.getFormattedString(
                    this,
                    R.string.booking_form_selected_menu_qty,
                    if (menu.qty > 0) menu.qty else menu.quantity
                ) ?: ""
                val priceTag = menu.priceTag
                // A non-empty priceTag is used as is. Otherwise the prefix is joined with the
                // price, dropping a trailing ".0": 120.0 becomes "120" and 120.5 stays "120.5".
                val priceText = if (!priceTag.isNullOrEmpty()) {
                    menu.priceTag
                } else {
                    StringBuilder().append(prefix).append(
                        if (menu.price.toString().endsWith(".0")) menu.price.toInt().toString()
                        else menu.price.toString()
                    ).toString()
                }
                val hkdTag = menu.hkdPriceTag
                // The HKD text comes from the first source that applies: the tag with the currency
                // removed when that leaves something other than "0.0" ("HK$500" becomes "500"),
                // then a positive hkdPrice, then a positive pricehk, each without a trailing ".0".
                // If none applies, it is null.
                val hkdPriceText = if (!hkdTag.isNullOrEmpty() && hkdTag.indexOf(currency) != -1
                    && hkdTag.replace(currency, "") != "0.0"
                ) {
                    hkdTag.replace(currency, "")
                } else if (menu.hkdPrice > 0.0 && menu.hkdPrice.toString().endsWith(".0")) {
                    menu.hkdPrice.toInt().toString()
                } else if (menu.hkdPrice > 0.0) {
                    menu.hkdPrice.toString()
                } else if (menu.pricehk > 0.0 && menu.pricehk.toString().endsWith(".0")) {
                    menu.pricehk.toInt().toString()
                } else if (menu.pricehk > 0.0) {
                    menu.pricehk.toString()
                } else {
                    null
                }
                // Each click posts an EditPartnerMenu event for this menu, launched on
                // viewModelScope so the event value is set on the main thread.
                val onClick: () -> Unit = {
                    viewModelScope.launch {
                        menuEvent.value = BookingFormEvent.EditPartnerMenu(menu)
                    }
                }
                items.add(
                    BookingMenuItemUI.PartnerBookingMenuItemUI(id, itemName, subName, qtyText, priceText, currency, hkdPriceText, onClick)
                )
            }
        } else {
            hasSelectedMenu.value = false
        }
        // Called with an empty list when menus is null or empty, which clears the section.
        partnerMenuAdapter.submitList(items)
    }

    /**
     * Only menus with a positive quantity are shown. A null list, an empty list or no chosen menu
     * clears the adapter and sets hasSelectedMenu to false.
     */
    fun setMenus(menus: ArrayList<BookingMenuModel>?) {
        if (menus != null && menus.size > 0) {
            val selectedMenus = menus.filter { it.quantity > 0 }
            if (selectedMenus.isNotEmpty()) {
                hasSelectedMenu.value = true
                val items = ArrayList<BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI>()
                for (menu in selectedMenus) {
                    var priceCount = 0
                    var subQuantityTotal = 0
                    for (group in menu.bookingMenuPriceGroups) {
                        val prices = group.bookingMenuPrices
                        if (prices != null) {
                            for (price in prices) {
                                priceCount++
                                subQuantityTotal += price.subQuantity
                            }
                        }
                    }
                    // A menu with more than one price and some sub-quantity gets one row per price
                    // with a positive sub-quantity. A menu with 2 prices whose sub-quantities are
                    // 2 and 0 gives one row for the first price, quantity 2, using that price's
                    // title, tag, promotion and its group's first offer badge.
                    if (priceCount > 1 && subQuantityTotal > 0) {
                        val selectedGroups = menu.bookingMenuPriceGroups.filter { group ->
                            !group.bookingMenuPrices.isNullOrEmpty()
                                && group.bookingMenuPrices?.firstOrNull { it.subQuantity > 0 } != null
                        }
                        for (group in selectedGroups) {
                            val prices = group.bookingMenuPrices
                            if (prices != null) {
                                val selectedPrices = prices.filter { it.subQuantity > 0 }
                                for (price in selectedPrices) {
                                    val premium = menu.isPremiumMenu
                                    val itemTitle = menu.title
                                    val subTitle = price.title
                                    val itemPriceTag = price.priceTag
                                    val note = menu.specialNote
                                    val promotion = price.promotionTag
                                    val offerText = group.offerBadges?.firstOrNull()?.text
                                    val qtyText = StringUtils.getFormattedString(
                                        this,
                                        R.string.booking_form_selected_menu_qty,
                                        price.subQuantity
                                    ) ?: ""
                                    val onClick: () -> Unit = {
                                        viewModelScope.launch {
                                            menuEvent.value = BookingFormEvent.EditMenu
                                        }
                                    }
                                    items.add(
                                        BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI(
                                            premium, itemTitle, subTitle, itemPriceTag, note, promotion, offerText, qtyText, onClick
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // In the one-row case, every sub-quantity is reset to 0 on the caller's
                        // own model objects before the row is built from the menu's own fields and
                        // quantity.
                        for (group in menu.bookingMenuPriceGroups) {
                            val prices = group.bookingMenuPrices
                            if (prices != null) {
                                for (price in prices) {
                                    price.subQuantity = 0
                                }
                            }
                        }
                        val premium = menu.isPremiumMenu
                        val itemTitle = menu.title
                        val subTitle = menu.priceTierTitle
                        val itemPriceTag = menu.priceTag
                        val note = menu.specialNote
                        val promotion = menu.promotionTag
                        // The offer badge here comes from the first price group's first badge, and
                        // is null if there is none.
                        val offerText = menu.bookingMenuPriceGroups?.firstOrNull()?.offerBadges?.firstOrNull()?.text
                        val qtyText = StringUtils.getFormattedString(
                            this,
                            R.string.booking_form_selected_menu_qty,
                            menu.quantity
                        ) ?: ""
                        val onClick: () -> Unit = {
                            viewModelScope.launch {
                                menuEvent.value = BookingFormEvent.EditMenu
                            }
                        }
                        items.add(
                            BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI(
                                premium, itemTitle, subTitle, itemPriceTag, note, promotion, offerText, qtyText, onClick
                            )
                        )
                    }
                }
                menuAdapter.submitList(items)
                // Returns early so the empty-list branch below runs only when no menu had a
                // positive quantity.
                return
            }
            menuAdapter.submitList(emptyList())
            hasSelectedMenu.value = false
        } else {
            hasSelectedMenu.value = false
            menuAdapter.submitList(emptyList())
        }
    }

    /**
     * The offer is shown as a list of at most one item; a null offer clears offerAdapter. A click
     * posts EditOffer with this model.
     */
    fun setOffer(offerModel: TMOfferModel?) {
        offer.value = offerModel
        if (offerModel != null) {
            val items = ArrayList<BookingMenuItemUI.BookingOfferItemUI>()
            val onClick: () -> Unit = {
                viewModelScope.launch {
                    offerEvent.value = BookingFormEvent.EditOffer(offerModel)
                }
            }
            val onInfoClick: () -> Unit = {
                viewModelScope.launch { }
            }
            items.add(BookingMenuItemUI.BookingOfferItemUI(offerModel, true, onClick, onInfoClick))
            offerAdapter.submitList(items)
        } else {
            offerAdapter.submitList(emptyList())
        }
    }

    /**
     * Null gives false. A non-empty partner promotion tag is enough to show the section. Without
     * one, the section needs a non-empty loyaltyPoint list and neither isLoyaltyPointDisable nor
     * dimLoyaltyPointSection set.
     */
    fun hasPointSection(model: PointInfoModel?): Boolean {
        if (model != null) {
            if (model.partnerPromotionTag.isNullOrEmpty()) {
                if (model.loyaltyPoint.isNullOrEmpty() || model.isLoyaltyPointDisable || model.dimLoyaltyPointSection) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Null rewardsDesc or rewardHeader values leave the adapter's last list and the current header
     * in place instead of clearing them.
     */
    fun setUserStarInfo(model: UserStarInfoModel?) {
        userStarInfo.value = model
        if (model != null) {
            val rewardsDesc = model.rewardsDesc
            if (rewardsDesc != null) {
                rewardsAdapter.submitList(rewardsDesc)
            }
        }
        if (model != null) {
            val header = model.rewardHeader
            if (header != null) {
                rewardHeader.value = header
            }
        }
    }

    /**
     * Builds one item per point, with the premium flag taken at build time and "$" as the currency
     * when the region gives none. A null list gives an empty list. Clicks call selectLoyaltyPoint
     * for that point.
     */
    fun setLoyaltyPoints(points: List<LoyaltyPoint>?, isSelectable: Boolean) {
        val currency = RegionManager.getInstance(getApplication<Application>().applicationContext).getCurrencySymbol(0)
        val items = ArrayList<BookingMenuItemUI.LoyaltyPointItemUI>()
        if (points != null) {
            for (point in points) {
                val icon = PointUtils.getPointIconBitmap(point.membershipPointType)
                val premium = hasPremiumMenu.value ?: false
                val currencyText = currency ?: "$"
                val onClick: () -> Unit = {
                    viewModelScope.launch {
                        selectLoyaltyPoint(point)
                    }
                }
                items.add(BookingMenuItemUI.LoyaltyPointItemUI(premium, point, icon, isSelectable, currencyText, onClick))
            }
        }
        // Both the flow and the adapter get the same new list, so selectLoyaltyPoint starts from
        // what is on screen.
        loyaltyPointItems.update { items }
        loyaltyPointAdapter.submitList(items)
    }

    /**
     * Does nothing if no item has the point's membership type or that item is disabled. Otherwise
     * it marks the enabled items of that type as selected and every other item as not selected, as
     * copies in a new list.
     */
    internal fun selectLoyaltyPoint(point: LoyaltyPoint) {
        val items = ArrayList<BookingMenuItemUI.LoyaltyPointItemUI>()
        val target = loyaltyPointItems.value.firstOrNull { it.membershipPointType == point.membershipPointType }
        if (target != null && !target.pointDisabled) {
            for (item in loyaltyPointItems.value) {
                items.add(item.copy(isSelected = item.membershipPointType == point.membershipPointType && !item.pointDisabled))
            }
            loyaltyPointItems.update { items }
            loyaltyPointAdapter.submitList(items)
        }
    }

    /**
     * A null or empty zone clears the text. Otherwise only the zone name inside the formatted
     * string is bold.
     */
    fun setSelectedZone(zone: String?) {
        val text = selectedZoneText
        val builder = SpannableStringBuilder()
        if (zone != null) {
            val zoneName = zone.takeIf { it.isNotEmpty() }
            if (zoneName != null) {
                builder.append(StringUtils.getFormattedString(this, R.string.my_booking_selected_zone, zoneName))
                val span = StyleSpan(Typeface.BOLD)
                // The bold span covers the first place the zone name appears in the formatted
                // text: if the text were "Zone: Patio", start is 6 and end 11.
                val start = builder.toString().indexOf(zoneName)
                builder.setSpan(span, start, builder.toString().indexOf(zoneName) + zoneName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // A null or empty zone stores an empty builder rather than null.
        text.value = builder
    }
}
