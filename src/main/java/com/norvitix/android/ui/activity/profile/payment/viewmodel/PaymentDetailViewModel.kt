/*
 * Holds the state of one payment transaction's detail screen and turns the loaded
 * ORPaymentResponse into display values. Most displayed fields are maps over paymentResponse, so
 * setting that one LiveData refreshes status text, colours, icons, card labels, remarks and points
 * text together. errorCode feeds errorMessage the same way. fetchData and initializeStages launch
 * on a main-thread scope backed by a SupervisorJob and hand the network work to
 * TransactionDetailsFetcher and PromotionFetcher on the IO dispatcher. onCleared cancels that
 * job's children, and one-shot actions leave through SingleLiveEvent fields that the host
 * observes.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import unnamed.NavigationEvent
import unnamed.ToastBridgeExtension
import unnamed.DecoderCharMap
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.PointInfoModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.ui.activity.profile.payment.PaymentRecordView
import com.belritec.util.Log

import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DecodeCursor
import unnamed.DecodeKeys
import unnamed.LoyaltyPointFormatter
import unnamed.PaymentResourceResolver
import unnamed.RuntimeExecutionException
import unnamed.StringUtils

/**
 * Built with the id of the transaction to show. fetchData passes this view model itself to
 * TransactionDetailsFetcher rather than passing the id.
 */
class PaymentDetailViewModel(app: Application, val paymentTransactionId: String) :
    AndroidViewModel(app), PaymentRecordView, PaymentResourceResolver {

    var callback: (() -> Unit)? = null
    /**
     * The scope runs on the main dispatcher, so coroutine bodies can assign LiveData with .value
     * directly. The SupervisorJob keeps one failing launch from cancelling the others.
     */
    private val viewModelJob = SupervisorJob()
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    companion object {
        // Both flags are true, so decodeString always takes the byte-array branch.
        private val decodeFromBytes = true
        private val decodeFromChars = true
        private val decodeTable: CharArray? = charArrayOf()
        // Passed to DecodeKeys to get the key that is subtracted from every looked-up character
        // code.
        private const val DECODE_SEED = -188615881

        // Rebuilds an encoded string from the decode table and stores it in out[0].
        private fun decodeString(ints: IntArray?, offset: Int, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // The cursor carries the output length and the loop index shared by whichever branch
            // runs.
            val cursor = DecodeCursor()
            var table = decodeTable
            // When a table exists, each of its characters goes through DecoderCharMap into a new
            // array, and lookups use that mapped copy; the companion's array itself is not
            // modified.
            if (table != null) {
                val source = table
                val decoded = CharArray(source.size)
                var i = 0
                while (i < source.size) {
                    decoded[i] = DecoderCharMap.z(source[i])
                    i++
                }
                table = decoded
            }
            val key = DecodeKeys.instance.keyFor(DECODE_SEED)
            // All three branches read their input back to front, so for a three-element input
            // result[0] comes from element 2 and result[2] from element 0. The char and int
            // branches subtract offset from the input value to get the table index.
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                        ToastBridgeExtension.H(cursor, cursor)
                    }
                    out[0] = String(result)
                    return
                }
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index = cursor.index + 1
                }
                out[0] = String(result)
                return
            }
            // The byte branch adds offset instead: with offset 127, a byte of -127 indexes table
            // position 0 and a byte of 0 indexes position 127.
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                ToastBridgeExtension.H(cursor, cursor)
            }
            out[0] = String(result)
        }
    }

    val statusCode = MutableLiveData(0)
    val paymentResponse = MutableLiveData<ORPaymentResponse>()
    val errorCode = MutableLiveData<Int>()
    /**
     * Null until a load state is first set, so observers can tell "never loaded" apart from false.
     */
    val loading = MutableLiveData<Boolean?>(null)

    /**
     * Every paymentResponse map below recomputes only when paymentResponse is set and the derived
     * LiveData has an active observer, as androidx map works.
     */
    val statusText = paymentResponse.map {
        StringUtils.getString(this, getStatusTextRes(it?.status)!!)
    }
    val showContent = MutableLiveData(true)
    /**
     * The colour resource is resolved against the application context, not an activity theme.
     */
    val statusColor = paymentResponse.map {
        val colorRes = getStatusBackgroundRes(it?.status)
        ContextCompat.getColor(getApplication<Application>().applicationContext, colorRes)
    }
    val statusTitleRes = paymentResponse.map { getStatusIconRes(it?.status) }
    val statusRemark = paymentResponse.map { remarkFor(it) }
    val remarkText = paymentResponse.map { getPaymentDescription(it) }
    val statusTitle = paymentResponse.map { it?.status?.toString() }
    val paymentMethodLabel = paymentResponse.map { paymentMethodFor(it) }
    /**
     * A null response counts as not resumable.
     */
    val canResume = paymentResponse.map { it?.isResumable ?: false }
    val paymentMethodText = paymentResponse.map { cardLabelFor(it) }
    val cardDisplayName = paymentResponse.map { it?.mpgsData?.cardDisplayName }
    val showRetry = paymentResponse.map { it != null }
    val statusHint = paymentResponse.map { it?.statusRemark }
    val cardNumber = paymentResponse.map { it?.mpgsData?.cardNumber }
    /**
     * Shows how many loyalty point entries there are, not their sum, and is null when the response
     * has no point info.
     */
    val pointEarnText = paymentResponse.map { it?.pointInfo?.loyaltyPoint?.size?.toString() }
    val expiryTimeText = paymentResponse.map { it?.paymentExpiryTime?.toString() }
    val footerLabel = paymentResponse.map { it?.mineSecData?.cardNumber }
    val transactionStatus = MutableLiveData<ORPaymentResponse>()
    val refreshedStatus = MutableLiveData<ORPaymentResponse>()
    /**
     * For the MineSec gateway the card type comes from mineSecData, and for every other gateway it
     * comes from mpgsData; the third argument to getIconRes is always null here.
     */
    val cardIcon = paymentResponse.map { response ->
        val paymentGateway = response?.paymentGateway
        val cardType = if (response?.paymentGateway == PaymentGateway.MineSec.value()) {
            response?.mineSecData?.cardType
        } else {
            response?.mpgsData?.cardType
        }
        getIconRes(paymentGateway, cardType, null)
    }
    val enabledState = paymentResponse.map { it != null }
    val cancelable = MutableLiveData<Boolean>()
    val pointsApplied = paymentResponse.map { it?.pointInfo != null }
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * This reads isRefreshing only when paymentResponse changes, so a later change to isRefreshing
     * alone does not re-evaluate it.
     */
    val showPointInfo = paymentResponse.map { response ->
        (isRefreshing.value == null || isRefreshing.value == false) && hasPoints(response?.pointInfo)
    }
    val pointInfoText = paymentResponse.map { response ->
        LoyaltyPointFormatter.buildLoyaltyPointEarnString(
            response?.pointInfo,
            getApplication<Application>().applicationContext,
            R.string.booking_detail_member_point_earn_statement
        )
    }
    val rewardPointItems = MutableLiveData<RuntimeExecutionException>()
    val primaryClickListener = MutableLiveData<View.OnClickListener>()
    val isLoading = MutableLiveData<Boolean>()
    val showNetworkError = MutableLiveData<Boolean>()
    val showRefundNotice = MutableLiveData<Boolean>()
    /**
     * -1 is what fetchData sets on an exception. 504 and 9999 have fixed messages, and any other
     * code is formatted into the generic message, e.g. 500 fills empty_api_error_message with 500.
     */
    val errorMessage = errorCode.map {
        when (it) {
            null -> null
            -1 -> getApplication<Application>().getString(R.string.empty_network_unavailable_message)
            504 -> getApplication<Application>().getString(R.string.alert_request_timeout)
            9999 -> getApplication<Application>().getString(R.string.empty_wifi_no_connection_message)
            else -> getApplication<Application>().getString(R.string.empty_api_error_message, it)
        }
    }
    val hasFooter = MutableLiveData<Boolean>()
    // The observer formats the value into empty_api_error_message as the error code.
    val errorEvent = SingleLiveEvent<Int>()
    // Read and written by the fragment, the bottom sheet and TransactionDetailsFetcher; nothing here
    // posts the three events.
    val paymentResult = SingleLiveEvent<Boolean>()
    val scanEvent = SingleLiveEvent<Boolean>()
    val needRefresh = MutableLiveData<Boolean>()
    // Set by the fragment: the screen was opened from a payment result (revisit offers open only then).
    val isFromPaymentResult = MutableLiveData<Boolean>()
    val isCreateSourceEnabled = MutableLiveData<Boolean>()
    val hideEarnPointLayout = MutableLiveData<Boolean?>()
    // The binding's names: the earn-points statement under the points label, the membership/earn block shown unless
    // hidden, the weak-password row's listener (the fragment's reset-password prompt, set after a paid payment result).
    val hintText: LiveData<SpannableStringBuilder?> get() = pointInfoText
    /**
     * True when hideEarnPointLayout is null or false; only an explicit true hides it.
     */
    val showSpacer: LiveData<Boolean> = hideEarnPointLayout.map { it != true }
    /**
     * Returns the same object as clickEvent, so setting a listener through either name sets both.
     * Because it is a getter, reading clickEvent, which is declared later, happens at access time
     * and is unaffected by initialisation order.
     */
    val retryClickListener: MutableLiveData<View.OnClickListener> get() = clickEvent
    private val requestCode = MutableLiveData<Int>()
    private val isMineSecGateway = MutableLiveData<Boolean>()
    /**
     * These expose the private fields as mutable, so callers can both observe and write them.
     */
    fun getRequestCode(): MutableLiveData<Int> = requestCode
    fun getIsMineSecGateway(): MutableLiveData<Boolean> = isMineSecGateway
    val resultText = MutableLiveData<PartnerPromotionModel>()
    val bannerImageUrl = MutableLiveData<String>()
    // The region the promotion is asked for (set by the fragment), and the screens it opens.
    val regionId = MutableLiveData<Int>()
    val navigationEvent = SingleLiveEvent<NavigationEvent>()
    /**
     * Read-only view of navigationEvent for observers.
     */
    val startActivityEvent: LiveData<NavigationEvent> get() = navigationEvent
    val isSubmitting = MutableLiveData<Boolean>()
    val rewardInfoClickListener = MutableLiveData<View.OnClickListener>()
    val clickEvent = MutableLiveData<View.OnClickListener>()
    /**
     * Same value as canResume, with null mapping to false.
     */
    val canRetryPayment = paymentResponse.map { it?.isResumable == true }
    val footerHintText = paymentResponse.map { it?.mpgsData?.cardDisplayName }
    val transactionId = paymentResponse.map { it?.paymentTransactionId?.toString() }
    val createTimeText = paymentResponse.map(CreateTimeFormatter)
    /**
     * detailText and priceText use the same mapper, so they always show identical text.
     */
    val detailText = paymentResponse.map(FinalPriceText)
    val priceText = paymentResponse.map(FinalPriceText)
    val refundNotice = paymentResponse.map(RemarkText)
    val remark = paymentResponse.map(BillingRemarkGetter)
    val subtitle = paymentResponse.map(PoiAddressGetter)
    val membershipText = paymentResponse.map(RewardTitle)

    /**
     * False for a null model, a null list or an empty list; true once there is at least one
     * loyalty point entry.
     */
    private fun hasPoints(model: PointInfoModel?): Boolean {
        if (model == null) {
            return false
        }
        val loyaltyPoint = model.loyaltyPoint
        return loyaltyPoint != null && loyaltyPoint.size > 0
    }

    /**
     * Picks one remark in fixed priority. A non-empty server statusRemark wins, then cancel or
     * canceling, then refunded or waiting-refund, then resumable, then failed, then pending, else
     * "". A resumable payment that is also cancelled therefore shows the cancel remark.
     */
    private fun remarkFor(response: ORPaymentResponse?): String? {
        // The locale comes from the NorviTixApplication instance that dispatch returns. It and the
        // date format are built on every call, even when an earlier return leaves them unused.
        val locale = (NorviTixApplication.dispatch(
            arrayOf<Any>(), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).currentLocale()
        val decoded = arrayOfNulls<Any>(1)
        // MeasureSpec.getMode(0) is 0, so the offset is 127. The decoded text is interned and used
        // as the SimpleDateFormat pattern.
        decodeString(null, 127 - View.MeasureSpec.getMode(0), byteArrayOf(), null, decoded)
        val format = SimpleDateFormat((decoded[0] as String).intern(), locale)
        if (!response?.statusRemark.isNullOrEmpty()) {
            return response?.statusRemark
        }
        if (PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.Cancel
            || PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.Canceling
        ) {
            return StringUtils.getString(this, R.string.payment_sr2_paymentcancelled_remark)
        }
        if (PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.Refunded
            || PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.WaitingRefund
        ) {
            return StringUtils.getString(this, R.string.payment_sr2_paymentrefunded_remark)
        }
        if (response != null && response.isResumable) {
            val expiryTime = response.paymentExpiryTime
            if (expiryTime != null) {
                // The expiry time is formatted into the resume remark. If the formatted lookup
                // returns null, the plain resume string is used instead.
                val remark = StringUtils.getFormattedString(
                    this, R.string.payment_sr2_paymentresume_remark, format.format(expiryTime.time)
                )
                if (remark != null) {
                    return remark
                }
            }
            return StringUtils.getString(this, R.string.payment_sr2_paymentresume_remark)
        }
        if (PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.Failed) {
            return StringUtils.getString(this, R.string.credit_card_error_gateway_reject)
        }
        if (PaymentRecordView.PaymentSimpleStatus.fromStatus(response?.status) == PaymentRecordView.PaymentSimpleStatus.Pending) {
            return StringUtils.getString(this, R.string.payment_details_pending_hints)
        }
        return ""
    }

    /**
     * Null for a null response. Listed wallets get a fixed label and ClickToPay an empty one. Any
     * other gateway shows the last four MPGS card digits in parentheses, e.g. "4111111111111111"
     * gives "(1111)", or "" with no card number.
     */
    private fun paymentMethodFor(response: ORPaymentResponse?): String? {
        if (response == null) {
            return null
        }
        val paymentGateway = response.paymentGateway
        val application = getApplication<NorviTixApplication>()
        return when (paymentGateway) {
            PaymentGateway.BoCPay.value() -> application.getString(R.string.payment_detail_bocpay)
            PaymentGateway.UnionPay.value(), PaymentGateway.UnionPayApp.value() ->
                application.getString(R.string.unionpay)
            PaymentGateway.PayMe.value() -> application.getString(R.string.payment_gateway_payme_title)
            PaymentGateway.GooglePay.value() -> application.getString(R.string.payment_detail_googlepay)
            PaymentGateway.ApplePay.value() -> application.getString(R.string.payment_detail_applypay)
            PaymentGateway.ClickToPay.value() -> ""
            else -> {
                val cardNumber = response.mpgsData?.cardNumber
                if (cardNumber != null) "(" + cardNumber.takeLast(4) + ")" else ""
            }
        }
    }

    /**
     * Empty unless the final price is above zero, and missing billing counts as 0.0. ClickToPay
     * also stays empty. MPGS data is preferred over MineSec data. For MineSec the card name comes
     * from labelRes with the card type, or -1 when there is none.
     */
    private fun cardLabelFor(response: ORPaymentResponse?): String {
        val finalPrice = response?.billing?.finalPrice ?: 0.0
        var label = ""
        if (finalPrice > 0.0) {
            if (response != null && response.paymentGateway == PaymentGateway.ClickToPay.value()) {
                return label
            }
            val cardName: String
            val cardSuffix: String
            val mpgsData = response?.mpgsData
            val mineSecData = response?.mineSecData
            if (mpgsData != null) {
                cardName = mpgsData.cardDisplayName ?: ""
                val cardNumber = mpgsData.cardNumber
                cardSuffix = if (cardNumber != null) "(" + cardNumber.takeLast(4) + ")" else ""
            } else if (mineSecData == null) {
                cardName = ""
                cardSuffix = ""
            } else {
                val cardType = mineSecData.cardType ?: -1
                val nameRes = PaymentResourceResolver.instance
                    .labelRes(response?.paymentGateway, cardType, null)
                cardName = StringUtils.getString(this, nameRes) ?: ""
                val cardNumber = mineSecData.cardNumber
                cardSuffix = if (cardNumber != null) "(" + cardNumber.takeLast(4) + ")" else ""
            }
            // Trimming drops the joining space when one part is empty, e.g. "" and "(1234)" give
            // "(1234)". If both parts are empty, the gateway-only label is used instead.
            val text = ("$cardName $cardSuffix").trim()
            val fallbackRes = PaymentResourceResolver.instance
                .labelRes(response?.paymentGateway, null, null)
            label = if (text.isEmpty()) getApplication<Application>().getString(fallbackRes) else text
        }
        return label
    }

    /**
     * Turns the spinner on and clears the network and refund flags before fetching. On an
     * exception it stops the spinner, sets errorCode to -1 and shows the network error. On success
     * isLoading is not reset here.
     */
    fun fetchData() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                showNetworkError.value = false
                showRefundNotice.value = false
                withContext(Dispatchers.IO) { fetchTransactionDetails(paymentTransactionId) }
            } catch (e: Exception) {
                isLoading.value = false
                Log.e("fetchData failed: -1", e)
                errorCode.value = -1
                showNetworkError.value = true
            }
        }
    }

    private suspend fun fetchTransactionDetails(transactionId: String) {
        TransactionDetailsFetcher(this).fetch()
    }

    fun initializeStages(promotionCode: String, partnerCode: String) {
        // The banner URL is cleared before the request. A failed fetch is only logged, so the
        // banner stays empty.
        bannerImageUrl.value = ""
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { fetchPromotion(partnerCode, promotionCode) }
            } catch (e: Exception) {
                Log.e("fetchData failed: -1", e)
            }
        }
    }

    private suspend fun fetchPromotion(partnerCode: String, promotionCode: String) {
        PromotionFetcher(this, partnerCode, promotionCode).fetch()
    }

    /** The payment-method bar's button: asks the host (PaymentDetailFragment observes scanEvent) to open the QR scanner. */
    fun onActionClick() {
        scanEvent.value = true
    }

    fun commitRefreshedResponse() {
        // Copies the current paymentResponse reference into transactionStatus, which gets null if
        // nothing has loaded yet.
        transactionStatus.value = paymentResponse.value
    }

    fun commitRefreshedStatus() {
        // Same as commitRefreshedResponse, but publishes to refreshedStatus for its own observers.
        refreshedStatus.value = paymentResponse.value
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the children stops any running fetches, which keeps them from writing to
        // LiveData after the screen is gone.
        viewModelJob.cancelChildren()
    }
}
