/*
 * Drives a partner's points-history screen by paging records from BookingManager, keeping the
 * latest page in pointsHistory and deriving most display values from it with LiveData map.
 * loadPointsHistory sets the card flags, blocks overlapping requests through loadingState, and
 * hands off to requestPointsHistory. That method asks for the page after the current paging.next
 * cursor. On success it fills partnerInfo the first time, appends HistoryItem rows to the
 * MultiTypeAdapter in listState, and sets the adapter footer that loadMore checks. It can also
 * resolve a booking id from extras into pendingState, paging on until it is found. Row clicks post
 * a Triple of history type, target activity class and bundle on navigationEvent, and some date
 * patterns are rebuilt at run time by private decode helpers.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.app.Application
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.AndroidViewModel
import unnamed.ToastBridgeExtension
import unnamed.DecoderCharMap
import unnamed.GZipEncoding
import com.norvitix.android.R
import com.norvitix.android.network.models.PointsHistoryRoot
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import java.text.DecimalFormat
import unnamed.DecodeState
import unnamed.IntPair
import unnamed.IntPairStepper
import unnamed.DecodeKeys
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.manager.Sr1Constant
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.profile.myBooking.HistoryItem
import com.norvitix.android.ui.activity.profile.myBooking.PointsHistoryActivity
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerDetailModelFactory
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.ListItemClickListener
import kotlin.math.max
import kotlin.math.sign
import kotlin.reflect.KClass
import unnamed.DateTimeUtils
import unnamed.FormatUtils
import unnamed.MultiTypeAdapter
import unnamed.KeyOffsets
import unnamed.PartnerDetailModel
import unnamed.PartnerDetailViewModel
import unnamed.PaymentResourceResolver
import unnamed.HtmlTextItem
import unnamed.StringUtils

/**
 * Character table that decodeString copies, passing each char through DecoderCharMap.z, before
 * indexing into it.
 */
private var charTable = charArrayOf()
/**
 * Seed given to KeyOffsets.offsetFor; the result is subtracted from every char decodeString looks
 * up.
 */
private var decodeKey = -188615881
/**
 * These two flags pick the source array in decodeString: bytes are checked first, then chars, and
 * ints are used only when both are false.
 */
private var decodeFromBytes = true
private var decodeFromChars = true

// Rebuilds a protected string constant from indices into the shifted character table.
private fun decodeString(ints: IntArray?, shift: Int, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
    // DecodeState carries the loop length and index shared by the three branches.
    val state = DecodeState()
    var table: CharArray? = charTable
    // Works on a mapped copy, so charTable itself is never modified.
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        var position = 0
        while (position < length) {
            mapped[position] = DecoderCharMap.z(table[position])
            position++
        }
        table = mapped
    }
    val keyOffset = KeyOffsets.offsetFor(decodeKey)
    // Bytes are read from last to first, so result[0] comes from bytes[size - 1]; with three
    // bytes, result[2] comes from bytes[0].
    if (decodeFromBytes) {
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Bytes are signed, so bytes[i] + shift must land inside the table or the lookup
            // throws ArrayIndexOutOfBoundsException; Char minus Int yields a Char.
            result[state.index] = table!![bytes[state.length - 1 - state.index] + shift] - keyOffset
            ToastBridgeExtension.H(state, state)
        }
        // The function returns nothing, so the string goes into out[0]; the caller reads it back
        // as pattern[0].
        out[0] = String(result)
        return
    }
    // The char branch uses each char's code minus shift as the table index, again reading the
    // source backwards.
    if (decodeFromChars) {
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] = table!![chars[state.length - 1 - state.index].code - shift] - keyOffset
            ToastBridgeExtension.H(state, state)
        }
        out[0] = String(result)
        return
    }
    // Last branch; ints!! throws NullPointerException if no int array was passed.
    state.length = ints!!.size
    val result = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        result[state.index] = table!![ints[state.length - 1 - state.index] - shift] - keyOffset
        state.index++
    }
    out[0] = String(result)
}

/**
 * Implements PaymentResourceResolver, so it is passed as the resolver to StringUtils.getString and
 * as the last argument of getPointsHistoryList.
 */
public class PartnerHistoryViewModel(application: Application) : AndroidViewModel(application), PaymentResourceResolver {

    /**
     * Yields true only when the partner type is exactly 0; a null root or partner compares null
     * with 0 and gives false.
     */
    internal object PartnerTypeZeroCheck :
        Function1<PointsHistoryRoot?, Boolean> {
        override fun invoke(root: PointsHistoryRoot?): Boolean {
            return root?.partner?.type == 0
        }
    }

    /**
     * Builds noticeText. The cases are tried in order: aia partners get null even when points are
     * expiring, then the first expiring date, then type 6's earn text, else null.
     */
    internal class ExpiryDescription(
        private val appContext: Application,
        private val model: PartnerHistoryViewModel
    ) : Function1<PointsHistoryRoot?, String?> {

        override fun invoke(root: PointsHistoryRoot?): String? {
            // A null expiringPoints list counts as size 0.
            val hasExpiringPoints = (root?.userPoint?.expiringPoints?.size ?: 0) >= 1
            return when {
                root?.partner?.type == ThirdPartyPartnerEnum.aia.id -> null
                hasExpiringPoints -> {
                    val prefix = "${appContext.applicationContext.getString(R.string.mypoint_or_history_expiry)}: "
                    val expireTime = root?.userPoint?.expiringPoints?.getOrNull(0)?.expireTime
                    // The sign of complexToFloat(0) decides the decode offset: 127 minus 1, 0 or
                    // -1. A zero input has a zero mantissa and gives 0.0f, so the offset is 127.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val offset = 127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    prefix + DateTimeUtils.formatDate(
                        expireTime,
                        decode(null, offset, byteArrayOf(), null).intern()
                    )
                }
                // Only reached when there are no expiring points and the partner is not aia.
                root?.partner?.type == 6 ->
                    StringUtils.getString(model, R.string.mypoint_hase_history_earn_fromor)
                else -> null
            }
        }

        /**
         * Uses its own table and seed, independent of the top-level charTable and decodeKey.
         */
        private companion object {
            private const val USE_BYTE_SOURCE = true
            private const val USE_CHAR_SOURCE = true
            private const val SHIFT_SEED = -188615882
            private val table = charArrayOf()

            // Decodes an obfuscated string constant from one of the given index sources.
            private fun decode(ints: IntArray?, offset: Int, bytes: ByteArray?, chars: CharArray?): String {
                // Same backwards index scheme as the top-level decodeString, but returns the
                // string directly and subtracts DecodeKeys.instance.keyFor(SHIFT_SEED) from each
                // looked-up char code.
                val state = DecodeState()
                // Each table char is mapped through DecoderCharMap.z into a fresh array; the
                // companion's table is left as it is.
                val source = CharArray(table.size) { DecoderCharMap.z(table[it]) }
                val shift = DecodeKeys.instance.keyFor(SHIFT_SEED)
                // USE_BYTE_SOURCE is tested first, so the byte branch is the one taken when it is
                // true.
                if (USE_BYTE_SOURCE) {
                    state.length = bytes!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        decoded[state.position] =
                            (source[bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                        ToastBridgeExtension.H(state, state)
                    }
                    return String(decoded)
                }
                if (USE_CHAR_SOURCE) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        decoded[state.position] =
                            (source[chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                        ToastBridgeExtension.H(state, state)
                    }
                    return String(decoded)
                }
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] =
                        (source[ints[state.length - 1 - state.position] - offset].code - shift).toChar()
                    state.position++
                }
                return String(decoded)
            }
        public const val TAG = "OR_POINT"
        }
    }

    /**
     * Builds the large figure for expiring points: the first expiring entry's points grouped with
     * commas, e.g. 12345 becomes "12,345".
     */
    internal object ExpiringPointsText :
        Function1<PointsHistoryRoot?, SpannableStringBuilder?> {
        override fun invoke(root: PointsHistoryRoot?): SpannableStringBuilder? {
            val hasExpiringPoints = (root?.userPoint?.expiringPoints?.size ?: 0) >= 1

            if (hasExpiringPoints) {
                return SpannableStringBuilder().append(
                    DecimalFormat("#,###").format(root?.userPoint?.expiringPoints?.getOrNull(0)?.points)
                )
            }

            // For type 6 without expiring points, shows "$" plus the grouped cash-dollar gain;
            // takeIf returns null for other types, so the append is skipped and null is returned.
            return SpannableStringBuilder().takeIf {
                root?.partner?.type == 6
            }?.append(
                "$" + DecimalFormat("#,###")
                    .format(root?.userPoint?.cashDollar?.gain)
            )
        }
    }

    /**
     * Builds cardStatusText from expiringPointsNonGift rather than expiringPoints, so gift entries
     * do not affect the date shown.
     */
    internal class ExpiryLabel(private val app: Application) :
        Function1<PointsHistoryRoot?, String?> {

        override fun invoke(root: PointsHistoryRoot?): String? {
            val hasIdleExpiringPoints = (root?.userPoint?.expiringPointsNonGift?.size ?: 0) >= 1

            return if (hasIdleExpiringPoints) {
                val prefix = "${app.applicationContext.getString(R.string.mypoint_or_history_expiry)}: "
                val expiryTime =
                    root?.userPoint?.expiringPointsNonGift?.getOrNull(0)?.expireTime
                // The sign of the thread CPU time, -1, 0 or 1, is added to 14878; a positive time
                // gives 14879.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val key = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 14878

                prefix + DateTimeUtils.formatDate(expiryTime, decode(key, charArrayOf()).intern())
            } else {
                null
            }
        }

        private companion object {
            /**
             * XORed with a second constant to form the mask applied in decode.
             */
            private const val DECODE_KEY = 9002548923043694941L

            // Decodes an obfuscated string constant.
            private fun decode(key: Int, chars: CharArray): String {
                // Two passes: first each char's GZipEncoding.t result is XORed with the mask into
                // a LongArray, then each long is cut to Int and then Char, keeping its low 16
                // bits.
                val pair = IntPair()
                pair.key = key
                val length = chars.size
                val mixed = LongArray(length)
                pair.index = 0
                while (pair.index < chars.size) {
                    mixed[pair.index] =
                        GZipEncoding.t(chars[pair.index], pair, pair) xor (DECODE_KEY xor -0x1abd6e62b9d029adL)
                    // The index moves forward through IntPairStepper.advance rather than a plain
                    // increment.
                    IntPairStepper.advance(pair, pair)
                }
                val decoded = CharArray(length)
                pair.index = 0
                while (pair.index < chars.size) {
                    decoded[pair.index] = mixed[pair.index].toInt().toChar()
                    IntPairStepper.advance(pair, pair)
                }
                return String(decoded)
            }
        }
    }

    /**
     * VISIBLE only for NORVITIX partners; a null info compares null with the id and yields GONE.
     */
    internal object ViewVisibilityMapper :
        Function1<PartnerDetailViewModel?, Int> {
        override fun invoke(info: PartnerDetailViewModel?): Int {
            return if (info?.partnerTypeId == ThirdPartyPartnerEnum.NORVITIX.id)
                View.VISIBLE
            else
                View.GONE
        }
    }
    /**
     * Falls back to partnerInfo's metadata when unset and keeps the first non-null result. An
     * empty string is kept as-is and does not trigger the fallback.
     */
    public var membershipPointType: String? = null
        get() {
            if (field == null) {
                field = partnerInfo.value?.partnerMetaData?.membershipPointType
            }
            return field
        }

    /**
     * Read by the lazy regionModel on first access, so it must be set before that.
     */
    public var regionId: Int = 0

    /**
     * Setting extras also overwrites membershipPointType from "memberShipType". If the key is
     * absent it becomes null, and the getter falls back to partnerInfo.
     */
    public var extras: Bundle? = null
        set(value) {
            membershipPointType = value?.getString("memberShipType")
            field = value
        }

    /**
     * Set by updatePartnerDetail; openPointsHistory passes it on as "partnerModel".
     */
    public var partnerDetail: PartnerDetailModel? = null

    /**
     * Sent with every page request and put into the booking-detail bundle.
     */
    public var countryId: Int = 0

    /**
     * The maps below read partnerInfo.value as a snapshot; they recompute only when pointsHistory
     * emits.
     */
    public val partnerInfo: MutableLiveData<PartnerDetailViewModel?> = MutableLiveData()

    /**
     * Holds only the latest page, replaced on each success, while listState keeps rows from all
     * pages.
     */
    public val pointsHistory: MutableLiveData<PointsHistoryRoot?> = MutableLiveData()

    /**
     * With a non-empty membership type and a non-aia partner, only the description is shown.
     * Otherwise " | label: date" is appended when exactly one expiring entry has a non-empty time,
     * and null is returned when isPointsHidden last computed true.
     */
    public val headerText: LiveData<String?> = pointsHistory.map { root ->
        val type = membershipPointType
        if (type != null && type.length > 0 && root?.partner?.type != ThirdPartyPartnerEnum.aia.id) {
            return@map partnerInfo.value?.description
        }
        val expiringPoints = root?.userPoint?.expiringPoints
        val expirySuffix = if (expiringPoints != null && expiringPoints.size == 1) {
            val expireTime = root?.userPoint?.expiringPoints?.getOrNull(0)?.expireTime
            if (expireTime != null && expireTime.length != 0) {
                val pattern = arrayOfNulls<Any>(1)
                // Group 0's packed position is 0, so its sign is 0 and the offset is 127; the
                // decoded pattern arrives in pattern[0].
                decodeString(null, ExpandableListView.getPackedPositionForGroup(0).sign + 127, byteArrayOf(), null, pattern)
                " | " + application.applicationContext.getString(R.string.mypoint_or_history_expiry) + ": " +
                    DateTimeUtils.formatDate(root?.userPoint?.expiringPoints?.getOrNull(0)?.expireTime, (pattern[0] as String).intern())
            } else ""
        } else ""
        if (isPointsHidden.value == true) {
            null
        } else {
            StringBuilder().append(partnerInfo.value?.description).append(expirySuffix).toString()
        }
    }

    /**
     * Bold "view all cards" text appears only when a membership type is set and there are at least
     * two cards; one card gives null.
     */
    public val subtitleText: LiveData<SpannableStringBuilder?> = pointsHistory.map { root ->
        val type = membershipPointType
        val cardInfo = root?.partner?.cardInfo
        if (type != null && type.length != 0 && cardInfo != null && cardInfo.size > 1) {
            SpannableStringBuilder().apply {
                append(StringUtils.getString(this@PartnerHistoryViewModel, R.string.mypoints_hase_view_all_card))
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else null
    }

    /**
     * True while a request is in flight; loadPointsHistory returns early then, and both callbacks
     * reset it to false.
     */
    public val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The adapter position of the booking named in extras. It is set once, while null, and stays
     * null if the booking is never found.
     */
    public val pendingState: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Computed once from regionId as it is at first access, then cached.
     */
    public val regionModel: CountryModel? by lazy {
        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountryModel(regionId)
    }

    /**
     * Matches the region's membership points to the current page's partner type with a
     * case-sensitive comparison. It is first read in onSuccess for type 6 after pointsHistory is
     * set, and is cached from then on.
     */
    public val bankModel: BankModel? by lazy {
        regionModel?.membershipPoint?.firstOrNull {
            it.membershipPointType.equals(pointsHistory.value?.partner?.membershipPointType, ignoreCase = false)
        }?.getBankModel(getApplication<Application>().applicationContext)
    }

    /**
     * partnerDetail is still null when this initializer runs, so this starts at 0. Type 0 means
     * 5-record pages and type 6 means the bank layout.
     */
    public var pointType: Int = partnerDetail?.partnerTypeId ?: 0

    /**
     * Prefers the partner's own icon, then the region's type-0 partner icon, then an empty string.
     */
    public val dollarIconUrl: String by lazy {
        partnerDetail?.partnerMetaData?.dollarIconUrl
            ?: regionModel?.userPointPartnerIcon?.firstOrNull { it.pointType == 0 }?.dollarIconUrl
            ?: ""
    }

    /**
     * Each event carries the history type (0 for non-row actions), the activity class to open and
     * its extras.
     */
    private val navigation: SingleLiveEvent<Triple<Int, KClass<*>, Bundle?>> = SingleLiveEvent()

    private val partnerModelEvent: SingleLiveEvent<PartnerModel?> = SingleLiveEvent()

    /**
     * False only for a bound, verified partner whose current page has no action-button url; true
     * while partnerInfo is still unset.
     */
    public val canAddCard: LiveData<Boolean> = pointsHistory.map { root ->
        val partner = partnerInfo.value?.partnerModel
        var canAdd = true
        if (partner != null && partner.isBind() && partner.isVerify() == true) {
            if (root?.partner?.partnerCardActionButton?.url == null) {
                canAdd = false
            }
        }
        canAdd
    }

    /**
     * One adapter for the whole screen; rows from every page are appended to it.
     */
    public val listState: MutableLiveData<MultiTypeAdapter?> = MutableLiveData()

    /**
     * Adds the adapter's current size to this page's size. Since pointsHistory is set before new
     * rows are added, 10 earlier rows plus a 10-record page gives 20.
     */
    public val itemCount: LiveData<Int> = pointsHistory.map { root ->
        (listState.value?.adapterItems?.size ?: 0) + (root?.data?.size ?: 0)
    }

    /**
     * True for NORVITIX partners with at least one item; false until partnerInfo is set.
     */
    public val showAllCardLiveData: LiveData<Boolean> = itemCount.map { count ->
        val info = partnerInfo.value
        if (info != null) {
            info.partnerTypeId == ThirdPartyPartnerEnum.NORVITIX.id && count > 0
        } else {
            false
        }
    }

    public val pointsText: LiveData<String?> = pointsHistory.map { getPointsText(it) }

    public val expiryText: LiveData<String?> = pointsHistory.map { getExpiryText(it) }

    public val expiryTitle: LiveData<String?> = pointsHistory.map { getExpiryTitle(it) }

    public val bookingTitle: LiveData<String?> = pointsHistory.map { getBookingTitle(it) }

    // The bold "view all cards" link (opens the card list) is built as subtitleText.
    public val showAllCardText: LiveData<SpannableStringBuilder?> = subtitleText

    public val boldLabel: LiveData<SpannableStringBuilder?> = pointsHistory.map { getBoldLabel(it) }

    public val boldSubtitle: LiveData<SpannableStringBuilder?> = pointsHistory.map { getBoldSubtitle(it) }

    public val boldHeader: LiveData<SpannableStringBuilder?> = pointsHistory.map { getBoldHeader(it) }

    public val cardLabel: MutableLiveData<String?> = MutableLiveData()

    public val showPointsCard: MutableLiveData<Boolean> = MutableLiveData(false)

    public val showEmptyState: MutableLiveData<Boolean> = MutableLiveData(false)

    public val cardType: MutableLiveData<Int?> = MutableLiveData()

    public val cardTypeText: MutableLiveData<String?> = MutableLiveData()

    public val membershipType: MutableLiveData<String?> = MutableLiveData()

    /**
     * True when the page has no records or a null list; this hides headerText and showCardRow.
     */
    public val isPointsHidden: LiveData<Boolean> = pointsHistory.map { isHistoryEmpty(it) }

    /**
     * Recomputes on loadingState changes. It is false while loading, and after a load true
     * whenever the page's type is not 0, including when no page arrived.
     */
    public val hasNoCard: LiveData<Boolean> = loadingState.map { loading ->
        loading == false && pointsHistory.value?.partner?.type != 0
    }

    /**
     * Fixed colour resources for aia and HANGSENG; other partners use whatever partnerInfo's
     * textColor holds.
     */
    public val headerColor: LiveData<Any?> = pointsHistory.map { root ->
        when (root?.partner?.type) {
            ThirdPartyPartnerEnum.aia.id -> R.color.lipstick
            ThirdPartyPartnerEnum.HANGSENG.id -> R.color.g
            else -> partnerInfo.value?.textColor
        }
    }

    public val showCardRow: LiveData<Boolean> = isPointsHidden.map { hidden ->
        pointsHistory.value?.partner?.type != ThirdPartyPartnerEnum.aia.id && !hidden
    }

    /**
     * Type 6 and type 0 get their own titles; every other type shares the booking points-history
     * title.
     */
    public val headerTitle: LiveData<String> = pointsHistory.map { root ->
        when (root?.partner?.type) {
            6 -> StringUtils.getString(this, R.string.mypoint_points_history_title)
            0 -> StringUtils.getString(this, R.string.myor_point_latest_point_record_title)
            else -> StringUtils.getString(this, R.string.my_booking_points_history)
        }
    }

    /**
     * Prefers the partner model's totalDollar string, then the page's positive total as a string.
     * Empty or "0" yields null; otherwise the region's currency symbol is prefixed.
     */
    public val totalDollarText: LiveData<String?> = pointsHistory.map { root ->
        var dollarText: String? = null
        if (root != null) {
            var totalDollar = partnerInfo.value?.partnerModel?.totalDollar
            if (totalDollar == null) {
                totalDollar = pointsHistory.value?.userPoint?.totalDollar?.takeIf { it > 0.0f }?.toString()
            }
            if (totalDollar != null && totalDollar.length != 0 && "0" != totalDollar) {
                dollarText = RegionManager.getInstance((NorviTixApplication.invokeStatic(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext)
                    .getCurrencySymbol(regionId) + FormatUtils.parseGroupedFloat(totalDollar)
            }
        }
        dollarText
    }

    public val footerText: LiveData<String?> = pointsHistory.map { getFooterText(it) }

    public val summaryText: LiveData<String?> = pointsHistory.map { getSummaryText(it) }

    public val partnerTypeId: LiveData<Int?> = partnerInfo.map { it?.partnerTypeId }

    /**
     * A Kotlin property named isOrPartner would get the getter isOrPartner(); JvmName renames it
     * to getIsOrPartner.
     */
    @get:JvmName("getIsOrPartner")
    public val isOrPartner: LiveData<Boolean> = pointsHistory.map(PartnerTypeZeroCheck)

    /**
     * Unlike negating isOrPartner, a null page gives false here.
     */
    @get:JvmName("getIsNonOrPartner")
    public val isNonOrPartner: LiveData<Boolean> = pointsHistory.map { root -> root != null && !PartnerTypeZeroCheck(root) }

    public val viewMoreVisibility: LiveData<Int> = partnerInfo.map(ViewVisibilityMapper)

    public val showBottomViewMore: LiveData<Boolean>
        get() = showAllCardLiveData

    public val description: LiveData<String?>
        get() = headerText

    /**
     * The view model itself is passed so ExpiryDescription can resolve strings through it.
     */
    public val noticeText: LiveData<String?> = pointsHistory.map(ExpiryDescription(application, this))

    public val cardStatusText: LiveData<String?> = pointsHistory.map(ExpiryLabel(application))
    // The binding's names: the card's " (payment method)" kept after the one-line points text (the adapter trims it),
    // the card detail while the points card is shown, the card info's detail line when it has one.
    public val pointsSuffix: MutableLiveData<String?>
        get() = membershipType
    /**
     * Same LiveData object as showPointsCard, so writes to either are seen by both.
     */
    public val showCardDetail: MutableLiveData<Boolean>
        get() = showPointsCard
    /**
     * False for a null info as well as for a null or empty detailDescription.
     */
    public val showRemark: LiveData<Boolean> = partnerInfo.map { !it?.detailDescription.isNullOrEmpty() }
    // The card's action button (the partner's partnerCardActionButton, whose text colour the binding reads): label and icon
    public val actionButtonText: LiveData<String?> = partnerInfo.map { it?.partnerModel?.partnerCardActionButton?.text }
    public val actionButtonIconUrl: LiveData<String?> = partnerInfo.map { it?.partnerModel?.partnerCardActionButton?.iconUrl }

    /**
     * Exposes the private navigation event as read-only LiveData.
     */
    public val navigationEvent: LiveData<Triple<Int, KClass<*>, Bundle?>>
        get() = navigation

    public val partnerModel: LiveData<PartnerModel?>
        get() = partnerModelEvent

    /**
     * The adapter exists from construction, so listState.value?.… calls in the callbacks reach it.
     */
    init {
        listState.value = MultiTypeAdapter()
    }

    /**
     * Card flags and the AML label are set before the loading guard, so they update even when no
     * request is sent.
     */
    public fun loadPointsHistory(context: Context?) {
        showPointsCard.value = pointType != 6
        cardLabel.value = if (pointType == PartnerDetailModelFactory.PointType.AML.id) {
            getApplication<Application>().applicationContext.getString(R.string.mypoint_card_aml_number) + " " + ProfileStore.getAmlMembershipNo()
        } else null
        // Drops the call while a request is in flight; showPointsCard and cardLabel have already
        // been updated.
        if (loadingState.value == true) {
            return
        }
        loadingState.value = true
        requestPointsHistory(context)
    }

    /**
     * Continues from the current page's next cursor, using an empty cursor when there is none.
     */
    private fun requestPointsHistory(context: Context?) {
        val next = pointsHistory.value?.paging?.next
        val cursor = next ?: ""
        // Without a cursor the limit is 5 for type 0 and 10 otherwise; with a cursor such as "abc"
        // the limit is -1.
        val pageSize = if (pointType == 0) 5 else 10
        val limit = if (!StringUtils.isEmpty(cursor)) -1 else pageSize
        BookingManager.getInstance().getPointsHistoryList(countryId, cursor, pointType, limit, object : IResponseHandler<PointsHistoryRoot> {
            // On failure only the loading flag is cleared; the previous page and list rows are
            // kept.
            override fun onFailure(statusCode: Int, httpStatus: Int, error: Exception?, root: PointsHistoryRoot?) {
                loadingState.value = false
            }

            override fun onSuccess(statusCode: Int, httpStatus: Int, response: ByteArray?, root: PointsHistoryRoot?) {
                // partnerInfo is filled before pointsHistory emits, so the maps reading
                // partnerInfo.value see it on the first page.
                if (partnerInfo.value == null) {
                    updatePartnerDetail(root?.partner)
                }
                // Removes the type-6 footer HTML item from the previous page, so it can be
                // re-added after the new rows.
                listState.value?.removeItemsOfClass(HtmlTextItem::class.java)
                val previousSize = listState.value?.adapterItems?.size ?: 0
                pointsHistory.value = root
                // Type 6 shows the empty-state view; other types show the points card.
                if (pointType == 6) {
                    showEmptyState.value = true
                } else {
                    showPointsCard.value = true
                }
                cardType.value = fallbackIcon(root?.partner?.cardInfo?.getOrNull(0)?.cardType)
                // The first card fills both texts, e.g. name "Card A" and info "1234" give "
                // (1234)" and "Card A (1234)".
                root?.partner?.cardInfo?.getOrNull(0)?.let { card ->
                    membershipType.value = " (${card.paymentMethodInfo})"
                    cardTypeText.value = "${card.displayName}${membershipType.value}"
                }
                // Adapter size before this page's rows, used to turn an index within the page into
                // an adapter position.
                val listStartIndex = listState.value?.adapterItems?.size ?: 0
                root?.data?.takeIf { it.size > 0 }?.forEach { history ->
                    listState.value?.let { adapter ->
                        val listener = ListItemClickListener<PointsHistoryRoot.PointHistory> { item -> onHistoryItemClick(item) }
                        adapter.addItem(HistoryItem(history, listener, regionModel?.userPointPartnerIcon))
                    }
                }
                listState.value?.let { adapter ->
                    val hasMore = if (partnerInfo.value?.partnerTypeId == ThirdPartyPartnerEnum.NORVITIX.id) {
                        false
                    } else {
                        !root?.paging?.next.isNullOrEmpty()
                    }
                    adapter.setShowFooter(hasMore)
                    if (pointType == 6) {
                        listState.value?.addItem(HtmlTextItem(bankModel?.pointHistoryFooter))
                    }
                    // Notifies from previousSize the number of items added, clamped at 0; 10 rows
                    // before and 21 after gives (10, 11).
                    adapter.notifyItemRangeChanged(previousSize, max((adapter.adapterItems?.size ?: 0) - previousSize, 0))
                }
                // Cleared before the booking search so the loadMore below is not blocked by the
                // loading guard.
                loadingState.value = false
                val bundle = extras
                if (bundle != null) {
                    val bookingId = bundle.getString(Sr1Constant.BOOKING_ID)
                    // A booking id in extras that is empty or "0" is ignored.
                    if (bookingId != null && bookingId.takeUnless { it.isEmpty() || it == "0" } != null) {
                        if (pendingState.value == null) {
                            // Skipped for the OR partner type; a missing "partnerId" reads as -1.
                            if (extras?.getInt("partnerId", -1) != PartnerDetailModelFactory.PointType.OR.id) {
                                val targetBookingId = extras?.getString(Sr1Constant.BOOKING_ID)?.takeUnless { it.isEmpty() || it == "0" }
                                if (targetBookingId != null) {
                                    var position: Int? = null
                                    val data = root?.data
                                    if (data != null && data.size > 0) {
                                        var found = -1
                                        for ((index, history) in data.withIndex()) {
                                            // Booking ids are compared as strings against the
                                            // extras value.
                                            if (history.bookingId.toString() == targetBookingId) {
                                                found = index
                                                break
                                            }
                                        }
                                        position = found
                                    }
                                    if (position != null && position >= 0) {
                                        // E.g. 10 rows from earlier pages and a match at index 3
                                        // give position 13.
                                        pendingState.value = listStartIndex + position
                                    } else if (!root?.paging?.next.isNullOrEmpty()) {
                                        // The booking is not on this page yet, so keep paging while the server has more.
                                        listState.value?.setShowFooter(true)
                                        loadMore(getApplication<Application>().applicationContext)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, this)
    }

    /**
     * Groups history types by destination and posts one navigation event; a null item or an
     * unlisted type posts nothing.
     */
    private fun onHistoryItemClick(history: PointsHistoryRoot.PointHistory?) {
        if (history == null) {
            return
        }
        val type = history.type
        if (type == HistoryItem.HistoryType.POINT_TYPE_ATTENDED.id
            || type == HistoryItem.HistoryType.BOOKING_WITH_MENU.id
            || type == HistoryItem.HistoryType.BOOKING_WITH_OR_PAY.id
            || type == HistoryItem.HistoryType.BOOKING_MENU_BURN.id
            || type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_EARN.id
            || type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_MENU_BURN.id
            || type == HistoryItem.HistoryType.REFUND_BOOKING_PREPAID_MENU_EARN.id
        ) {
            val bundle = Bundle()
            bundle.putString("bookingId", history.bookingId.toString())
            bundle.putInt("countryId", countryId)
            bundle.putString("gaTagLabelName", "Sr:MyBooking")
            navigation.value = Triple(history.type, BookingDetailActivity::class, bundle)
        } else if (type == HistoryItem.HistoryType.POINT_TYPE_TAS.id
            || type == HistoryItem.HistoryType.TAKEAWAY_BURN.id
            || type == HistoryItem.HistoryType.REFUND_TAKEAWAY_BURN.id
            || type == HistoryItem.HistoryType.REFUND_TAKEAWAY_EARN.id
        ) {
            val bundle = Bundle()
            // Forwards the referrer package id from the screen's own extras, if any.
            extras?.let { bundle.putString("ReferrerPackageId", it.getString("ReferrerPackageId")) }
            bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal)
            bundle.putString("orderSearchId", history.orderSearchId.toString())
            navigation.value = Triple(history.type, EmenuOrderDetailActivity::class, bundle)
        } else if (type == HistoryItem.HistoryType.OR_PAY.id
            || type == HistoryItem.HistoryType.OR_PAY_BURN.id
            || type == HistoryItem.HistoryType.REFUND_NORVITIX_PAY_BURN.id
            || type == HistoryItem.HistoryType.REFUND_NORVITIX_PAY_EARN.id
        ) {
            val bundle = Bundle()
            bundle.putString("trans_id", history.paymentTransactionId)
            navigation.value = Triple(history.type, PaymentDetailActivity::class, bundle)
        } else if (type == HistoryItem.HistoryType.VOUCHER.id
            || type == HistoryItem.HistoryType.VOUCHER_BURN.id
            || type == HistoryItem.HistoryType.REFUND_VOUCHER_BURN.id
            || type == HistoryItem.HistoryType.REFUND_VOUCHER_EARN.id
        ) {
            val bundle = Bundle()
            bundle.putInt("couponId", history.couponId)
            // transactionId is added only when the payment transaction id parses as an Int; "abc"
            // is skipped.
            history.paymentTransactionId?.toIntOrNull()?.let { bundle.putInt("transactionId", it) }
            bundle.putInt("entityId", history.entityId)
            bundle.putInt("regionId", regionId)
            navigation.value = Triple(history.type, MyVoucherDetailActivity::class, bundle)
        } else if (type == HistoryItem.HistoryType.POINT_TYPE_REDEEM.id) {
            val bundle = Bundle()
            // Without a reward the web view is opened with an empty bundle.
            history.reward?.let { bundle.putString("intentUrl", it.rewardUrl) }
            navigation.value = Triple(history.type, WebViewActivity::class, bundle)
        }
    }

    /**
     * A null model leaves partnerDetail and partnerInfo unset, so the next success tries again.
     */
    private fun updatePartnerDetail(model: PartnerModel?) {
        if (model == null) {
            return
        }
        // Built with the lazy regionModel, so regionId must already be set.
        val detail = PartnerDetailModelFactory.buildDetailModel(getApplication<Application>().applicationContext, model, true, regionModel)
        partnerDetail = detail
        partnerInfo.value = detail?.toViewModel(null)
    }

    /**
     * Proceeds only while the adapter shows its footer, and goes through loadPointsHistory so the
     * loading guard still applies.
     */
    public fun loadMore(context: Context) {
        if (listState.value?.isShowFooter() == true) {
            loadPointsHistory(context)
        }
    }

    /**
     * Does nothing when no membership type is known.
     */
    public fun openCreditCardList() {
        val type = membershipPointType
        if (type != null && type.length != 0) {
            val bundle = Bundle()
            bundle.putString("listType", membershipPointType)
            bundle.putBoolean("bindOnly", true)
            bundle.putBoolean("finishOnBind", true)
            navigation.value = Triple(0, EditCreditCardListActivity::class, bundle)
        }
    }

    /**
     * Changes the shared extras bundle itself: removes "isWithin5Records" and stores
     * partnerDetail, and later reads of extras see both changes; a null extras is passed as null.
     */
    public fun openPointsHistory() {
        extras?.remove("isWithin5Records")
        extras?.putParcelable("partnerModel", partnerDetail)
        navigation.value = Triple(0, PointsHistoryActivity::class, extras)
    }

    public fun updatePartnerModel() {
        // Republishes the current partner model on the partnerModel event.
        partnerModelEvent.value = partnerInfo.value?.partnerModel
    }

    public fun reload(context: Context) {
        // Goes through loadPointsHistory, so it requests the page after the current next cursor
        // rather than restarting from the first page.
        loadPointsHistory(context)
    }

    // The points card's total, grouped like the other point figures here.
    private fun getPointsText(root: PointsHistoryRoot?): String? = root?.userPoint?.let { DecimalFormat("#,###").format(it.totalPoint) }

    /**
     * Returns the raw first expiring time, unformatted.
     */
    private fun getExpiryText(root: PointsHistoryRoot?): String? = root?.userPoint?.expiringPoints?.getOrNull(0)?.expireTime

    private fun getExpiryTitle(root: PointsHistoryRoot?): String? = null

    private fun getBookingTitle(root: PointsHistoryRoot?): String? = null

    private fun getBoldLabel(root: PointsHistoryRoot?): SpannableStringBuilder? = null

    private fun getBoldSubtitle(root: PointsHistoryRoot?): SpannableStringBuilder? = null

    private fun getBoldHeader(root: PointsHistoryRoot?): SpannableStringBuilder? = null

    /**
     * A null or empty record list counts as empty.
     */
    private fun isHistoryEmpty(root: PointsHistoryRoot?): Boolean = root?.data.isNullOrEmpty()

    private fun getFooterText(root: PointsHistoryRoot?): String? = null

    private fun getSummaryText(root: PointsHistoryRoot?): String? = null
}
