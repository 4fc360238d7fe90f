/*
 * Builds and re-sends the reward-list request for the payment flow, keeps the user's reward and
 * offer selection, and exposes the results as LiveData for the list, its button and its events.
 * buildRequest gathers selections and settings from the attached preview, payment-methods and
 * loyalty view models. executeRequest numbers every send with an atomic counter, so only the
 * newest successful response is stored, loaded into the selection holder and pushed into the
 * adapter; any failure instead rebuilds the adapter with an error message. loadMore is a separate
 * paging path that fetches the user's own reward list through a Retrofit service and appends each
 * page to loadedRewards. The attached view models and the fragment should be set before
 * buildRequest or applyRewardSelection run, since both read them and get null values otherwise.
 */
package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.MyRewardListResponse
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.network.services.RewardService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.emenu.OfferCodeWalletItemTypeEnum
import com.norvitix.android.ui.activity.emenu.RewardType
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.norvitix.android.viewmodel.LiveEvent
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.combine
import unnamed.RewardListAdapter
import unnamed.RewardPaymentRequest
import unnamed.RewardSelection
import unnamed.ThirdPartyPaymentHelper
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class RewardListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Last request built by buildRequest. refreshSelectedOffer, onRewardSelectionChanged and
     * applyRewardSelection resend it, so none of them sends anything until buildRequest has run
     * once.
     */
    private var requestParams: RewardPaymentRequest? = null
    /**
     * Fallback promo code for buildRequest when the preview billing carries none. executeRequest
     * sends it only on the very first request. buttonState compares each selected model's code
     * with it.
     */
    private var promoCode: String? = null
    /**
     * markUnavailableOffer sets this to null on its first matching reward, so the flag is used
     * once per value that is set.
     */
    private var unavailableOfferModel: TMOfferModel? = null
    private var loyaltyRedeemViewModel: LoyaltyRedeemLayerViewModel? = null
    var clickListener: View.OnClickListener? = null
    /**
     * Response of the newest successful request, or null before the first one.
     * refreshSelectedOffer uses it as a guard, and executeRequest passes its absence to load as
     * hasNoReward.
     */
    private var rewardListResponse: RewardListRewardResponse? = null
    /**
     * Set by loadMore when a page is empty or shorter than 20 items. While it is true loadMore
     * returns at once; only onCleared resets it.
     */
    private var isEndOfList: Boolean = false
    /**
     * Paging link from the last page. loadMore sends only the text after its last "=", so "a=b=c"
     * sends "c", and a link with no "=" is sent whole.
     */
    private var nextPage: String? = null
    private var paymentPreviewViewModel: PaymentPreviewViewModel? = null
    var secondaryClickListener: View.OnClickListener? = null
    private var isLastPage: Boolean = false
    private var paymentMethodsViewModel: PaymentMethodsViewModel? = null
    var fragment: Fragment? = null
    /**
     * Copied into every RewardPaymentRequest by buildRequest. loadMore takes its own requestType
     * argument instead of this field.
     */
    private var requestType: Int = 0
    /**
     * Context for the Retrofit call inside loadMore.
     */
    private val ioContext = Dispatchers.IO + CoroutineName(javaClass.name)
    /**
     * fetchRewards cancels the children of this context before each new request is built.
     */
    private val backgroundContext = SupervisorJob() + Dispatchers.IO
    /**
     * notifyRewardsLoaded cancels the previous update before it launches a new one here, so at
     * most one adapter update is pending at a time.
     */
    private val mainContext = SupervisorJob() + Dispatchers.Main
    /**
     * Runs loadMore on the main thread, so LiveData values can be set directly; onCleared cancels
     * it.
     */
    private val pagingContext = SupervisorJob() + Dispatchers.Main
    private val isRefreshing = MutableLiveData(false)
    /**
     * Service-mode status. It drives buttonBackground and is copied into request.serviceMode and
     * into the adapter; a value of 5 makes buttonState hide the button.
     */
    private val selectedStatus = MutableLiveData<Int>()
    private val selectedIndexLiveData = MutableLiveData(-1)
    /**
     * -1 means no offer is flagged. refreshSelectedOfferFromLists resets it, and
     * markUnavailableOffer sets it to the id of the matching reward.
     */
    private var selectedOfferId = -1
    /**
     * A success creates the adapter only when this is null and otherwise updates it in place; a
     * failure always replaces it.
     */
    private val adapterLiveData = MutableLiveData<RewardListAdapter>()
    private val rewardItemEvent = SingleLiveEvent<RewardListRewardResponse.RewardModel?>()
    private val rewardSelectEvent = SingleLiveEvent<RewardListRewardResponse.RewardModel?>()
    private val orderTypeLiveData = MutableLiveData<String>()
    /**
     * Recomputed only when selectedStatus changes; orderTypeLiveData is read here but not
     * observed, so changing only the order type leaves the colour as it was. For example, order
     * type "dinein" gives colour o for every status; otherwise status 5 gives y, statuses 3, 4, 6
     * and 8 give dgr, 2 and 7 give o, and any other status, null included, gives or. The value is
     * null when the drawable is not a GradientDrawable.
     */
    private val buttonBackground: LiveData<GradientDrawable?> = selectedStatus.map { status: Int? ->
        (AppCompatResources.getDrawable(application, R.drawable.btn_pay_radius8_g) as? GradientDrawable)?.apply {
            if (orderTypeLiveData.value == "dinein") {
                setColor(ContextCompat.getColor(application, R.color.o))
            } else {
                when (status) {
                    5 -> {
                        setColor(ContextCompat.getColor(application, R.color.y))
                    }
                    6, 3, 4, 8 -> {
                        setColor(ContextCompat.getColor(application, R.color.dgr))
                    }
                    7, 2 -> {
                        setColor(ContextCompat.getColor(application, R.color.o))
                    }
                    else -> {
                        setColor(ContextCompat.getColor(application, R.color.or))
                    }
                }
            }
        }
    }

    // 8 hides the button, 0 shows it, unless an explicit state has been set
    private val buttonState: LiveData<Int?> = rewardSelectEvent.map { model: RewardListRewardResponse.RewardModel? ->
        val isPaymentFragment = fragment != null && fragment is PaymentMethodsFragment
        if (buttonStateOverride.value == null) {
            if (isPaymentFragment || selectedStatus.value == 5 || model?.promoCode == promoCode) {
                if (isPaymentFragment && model != null) {
                    adapterLiveData.value?.selectedRewards?.value?.add(model)
                    // The model's own rewardType is used first; otherwise its numeric type is
                    // matched to an enum ordinal, and any other value counts as a cash voucher.
                    rewardTypeEvent.setValue(Triple(model.rewardType ?: when (model.type) {
                        OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypePromoCode.ordinal -> RewardType.PROMOCODE
                        OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeExtraOffer.ordinal -> RewardType.EXTRA_OFFER
                        OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeRevistOffer.ordinal -> RewardType.RETENTION_OFFER
                        else -> RewardType.CASH_VOUCHER
                    }, model, true))
                }
                8
            } else {
                0
            }
        } else {
            buttonStateOverride.value
        }
    }
    private val isLoadingLiveData = MutableLiveData(false)
    private val isUpdatingLiveData = MutableLiveData(false)
    /**
     * buildRequest sets this from the payment-methods toggle and passes the LiveData itself to the
     * request and the adapter; applyRewardSelection copies it back to the toggle.
     */
    private val isPaymentEnabled = MutableLiveData<Boolean>()
    /**
     * Passed to the adapter built on failure. When it is true, refreshSelectedOffer resends even
     * before any response exists, and then sets it back to false.
     */
    private val shouldRefresh = MutableLiveData<Boolean>()
    private val responseCodeLiveData = MutableLiveData<Int?>()
    private val exceptionLiveData = MutableLiveData<Exception?>()
    private val emptyEvent = SingleLiveEvent<Boolean>()
    private val asiaMilesEvent = SingleLiveEvent<Boolean>()

    // response code, or -1 when the request failed with an exception
    private val errorCodeLiveData: LiveData<Int?> =
        combine(responseCodeLiveData, exceptionLiveData) { code: Int?, exception: Exception? ->
            code ?: if (exception != null) -1 else null
        }
    /**
     * Any non-null value replaces the computed button state and also suppresses the selection side
     * effects inside buttonState.
     */
    private val buttonStateOverride = MutableLiveData<Int>()
    /**
     * Carries the reward type, the model and a selected flag. It is given to the adapter and also
     * emitted by buttonState.
     */
    private val rewardTypeEvent = LiveEvent<Triple<RewardType, RewardListRewardResponse.RewardModel?, Boolean>>()
    /**
     * Selections sent with every request. It is seeded once from the preview response, reloaded
     * from each current success, and emptied by resetRewardSelection and onCleared.
     */
    private val rewardSelectionHolder = RewardSelection()
    /**
     * Incremented once per executeRequest. Each response handler compares the counter with the
     * number taken at send time, so it can tell whether a newer request has gone out since.
     */
    private val requestCounter = AtomicInteger()
    /**
     * Only a side effect: while observed, any new selection triple marks the list as updating
     * until the next response arrives.
     */
    private val selectionChangedLiveData: LiveData<Unit> =
        rewardTypeEvent.map { triple: Triple<RewardType, RewardListRewardResponse.RewardModel?, Boolean>? ->
            if (triple != null) { // disable button until new button state from new response is available
                isUpdatingLiveData.value = true
            }
        }
    /**
     * Accumulates every page fetched by loadMore and is handed to the adapter as its promo codes
     * each time; onCleared empties it.
     */
    private val loadedRewards = ArrayList<RewardListRewardResponse.RewardModel>()

    val paymentPreviewViewModelValue: PaymentPreviewViewModel?
        get() = paymentPreviewViewModel
    fun setPaymentPreviewViewModel(attachedViewModel: PaymentPreviewViewModel?) {
        paymentPreviewViewModel = attachedViewModel
    }

    fun getLoyaltyRedeemViewModel(): LoyaltyRedeemLayerViewModel? {
        return loyaltyRedeemViewModel
    }

    fun setLoyaltyRedeemViewModel(attachLoyaltyRedeemViewModel: LoyaltyRedeemLayerViewModel?) {
        loyaltyRedeemViewModel = attachLoyaltyRedeemViewModel
    }

    fun setPaymentMethodsViewModel(attachViewModel: PaymentMethodsViewModel?) {
        paymentMethodsViewModel = attachViewModel
    }

    fun getPaymentMethodsViewModel(): PaymentMethodsViewModel? {
        return paymentMethodsViewModel
    }


    fun getUnavailableOfferModel(): TMOfferModel? {
        return unavailableOfferModel
    }

    fun setUnavailableOfferModel(value: TMOfferModel?) {
        unavailableOfferModel = value
    }

    fun isRefreshing(): MutableLiveData<Boolean> {
        return isRefreshing
    }

    fun getSelectedStatus(): MutableLiveData<Int> {
        return selectedStatus
    }

    fun getSelectedIndexLiveData(): MutableLiveData<Int> {
        return selectedIndexLiveData
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setSelectedOfferId(value: Int) {
        selectedOfferId = value
    }

    fun getSelectedOfferId(): Int {
        return selectedOfferId
    }

    fun getAdapterLiveData(): MutableLiveData<RewardListAdapter> {
        return adapterLiveData
    }
    fun setPromoCode(value:String?){
        promoCode = value
    }
    fun getPromoCode():String? {
        return promoCode
    }
    fun getRewardItemEvent(): SingleLiveEvent<RewardListRewardResponse.RewardModel?> {
        return rewardItemEvent
    }

    fun getRewardSelectEvent(): SingleLiveEvent<RewardListRewardResponse.RewardModel?> {
        return rewardSelectEvent
    }

    fun getOrderTypeLiveData(): MutableLiveData<String> {
        return orderTypeLiveData
    }

    fun getButtonBackground(): LiveData<GradientDrawable?> {
        return buttonBackground
    }

    fun getButtonState(): LiveData<Int?> {
        return buttonState
    }

    fun isLoadingLiveData(): MutableLiveData<Boolean> {
        return isLoadingLiveData
    }

    fun isUpdatingLiveData(): MutableLiveData<Boolean> {
        return isUpdatingLiveData
    }

    fun isPaymentEnabled(): MutableLiveData<Boolean> {
        return isPaymentEnabled
    }

    fun shouldRefresh(): MutableLiveData<Boolean> {
        return shouldRefresh
    }

    fun getEmptyEvent(): SingleLiveEvent<Boolean> {
        return emptyEvent
    }

    fun getAsiaMilesEvent(): SingleLiveEvent<Boolean> {
        return asiaMilesEvent
    }

    fun getErrorCodeLiveData(): LiveData<Int?> {
        return errorCodeLiveData
    }

    fun getButtonStateOverride(): MutableLiveData<Int> {
        return buttonStateOverride
    }

    fun isLastPage(): Boolean {
        return isLastPage
    }
    fun setLastPage(isLP:Boolean) {
        isLastPage =  isLP
    }
    fun setRequestType(requestTypeValue:Int){
        requestType = requestTypeValue
    }
    fun getRequestType():Int{
        return requestType
    }

    fun getRewardTypeEvent(): LiveEvent<Triple<RewardType, RewardListRewardResponse.RewardModel?, Boolean>> {
        return rewardTypeEvent
    }

    fun getSelectionChangedLiveData(): LiveData<Unit> {
        return selectionChangedLiveData
    }

    // Set by RewardListFragment from its arguments and the payment-methods state.
    private var rewardApplied = false
    private var quantity = -1
    private val appliedReward = MutableLiveData<RewardListRewardResponse.RewardModel?>()
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val proceedEvent = SingleLiveEvent<Boolean>()
    private val proceedBlocked = MutableLiveData(false)

    fun setRewardApplied(value: Boolean) {
        rewardApplied = value
    }

    fun setQuantity(value: Int) {
        quantity = value
    }

    /** The reward applied as the promo code; RewardListFragment seeds it and replaces it. */
    fun getAppliedReward(): MutableLiveData<RewardListRewardResponse.RewardModel?> {
        return appliedReward
    }

    fun getRefreshEvent(): SingleLiveEvent<Boolean> {
        return refreshEvent
    }

    fun getProceedEvent(): SingleLiveEvent<Boolean> {
        return proceedEvent
    }

    fun getProceedBlocked(): MutableLiveData<Boolean> {
        return proceedBlocked
    }

    /**
     * The add-promo-code listener is kept in secondaryClickListener.
     */
    fun setOnAddPromoCodeClickListener(listener: View.OnClickListener) {
        secondaryClickListener = listener
    }

    /**
     * The apply listener is the same one that getOnConfirmClickListener returns.
     */
    fun setOnApplyClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun getOnConfirmClickListener(): View.OnClickListener? {
        return clickListener
    }

    /** A new list: flags the unavailable offer again and points the selected index at it. */
    fun onAdapterReady() {
        // The order matters: refreshSelectedOfferFromLists sets selectedOfferId, and
        // findSelectedIndex then reads it. With no match the index becomes 0.
        refreshSelectedOfferFromLists()
        selectedIndexLiveData.value = findSelectedIndex()
    }

    /**
     * Dropping the adapter makes the next success build a new adapter instead of updating the old
     * one.
     */
    fun clearAllLiveData() {
        adapterLiveData.value = null
        emptyEvent.value = null
        asiaMilesEvent.value = null
    }
    @Suppress("UNUSED_PARAMETER")
    fun loadRewards(context: Context, memberId: String, dual_factor_type: Int, offsetKey: Int, selectedStatus: Int, order_type: String, stage: Int, loyaltyPointRedeem: Int?, sid: String?, timestamp: String?, reset: Boolean = true) {
        // Only dual_factor_type, offsetKey, stage, memberId, loyaltyPointRedeem and reset reach
        // the request; the selectedStatus argument is separate from the field that buildRequest
        // reads.
        fetchRewards(context, dual_factor_type, sid, offsetKey, stage, memberId, loyaltyPointRedeem, reset)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun fetchRewards(context: Context, dual_factor_type: Int, sid: String?, offsetKey: Int, stage: Int?, memberId: String, loyaltyPointRedeem: Int?, reset: Boolean) {
        // Clears the previous code and exception first, so errorCodeLiveData does not keep showing
        // an older failure while the new request runs.
        isLoadingLiveData.value = true
        responseCodeLiveData.value = null
        exceptionLiveData.value = null
        backgroundContext.cancelChildren()
        buildRequest(dual_factor_type, offsetKey, stage, memberId, loyaltyPointRedeem, reset)

    }

    /**
     * Create rewardListRequest
     */
    private fun buildRequest(dual_factor_type: Int, offsetKey: Int, stage: Int?, memberId: String, loyaltyPointRedeem: Int?, reset: Boolean) {
        // Reads the current preview response so that the request carries what the user has already
        // chosen there.
        val previewResponse: RewardListRewardResponse? = paymentPreviewViewModel?.rewardResponse?.value
        val cutoffCash = paymentMethodsViewModel?.tipsOption?.value
        val showAsiaMiles = paymentMethodsViewModel?.amlToggleEnabled?.value ?: false
        isPaymentEnabled.value = showAsiaMiles
        val rewardModelRequestList =
            ArrayList<RewardListRewardResponse.RewardModelRequestModel>()
        val offerIdList = ArrayList<Int>()
        // The first billing detail with a non-null code wins, so codes [null, "X"] give "X"; with
        // none, the promoCode field is used.
        val promoCode =
            previewResponse?.billing?.billingDetails?.find { it.code != null }?.code ?: promoCode
        // Selected cash vouchers become request models; selected extra offers and then selected
        // revisit offers are collected into one id list.
        previewResponse?.cashVouchers?.filter { it.isSelected }?.forEach {
            rewardModelRequestList.add(it.toRequestModel())
        }
        previewResponse?.extraOffers?.filter { it.isSelected }?.forEach {
            offerIdList.add(it.offerId)
        }
        previewResponse?.revisitOffers?.filter { it.isSelected }?.forEach {
            offerIdList.add(it.offerId)
        }
        val showTotalPrice = paymentMethodsViewModel?.orderSearchId?.value
        val selectedOfferIdVal = offerIdList.toIntArray()
        val cards = ThirdPartyPaymentHelper.getAvailableAppIds()
        val cashBackPercentage = cutoffCash?.percent
        val cashBackDP = cutoffCash?.amount
        // A null argument becomes the text "null" here.
        val loyaltyPointRedeemText = loyaltyPointRedeem.toString()
        val loyaltyPointRedeems = loyaltyRedeemViewModel?.confirmedReward?.value?.loyaltyPointRedeem
        val reqIsAM = paymentMethodsViewModel?.clientOrderId?.value
        val request = RewardPaymentRequest(stage, memberId, dual_factor_type, promoCode,
            rewardModelRequestList, selectedOfferIdVal, true, cards, requestType,
            offsetKey, cashBackPercentage, cashBackDP, isPaymentEnabled, loyaltyPointRedeemText, loyaltyPointRedeems, showTotalPrice, reqIsAM)
        // serviceMode comes from the selectedStatus LiveData, not from any argument.
        request.serviceMode = this.selectedStatus.value
        request.isReload = reset
        // The request is sent before it is stored in requestParams, and later resends reuse this
        // same object.
        executeRequest(request, null)
        requestParams = request
    }

    fun refreshSelectedOffer() {
        // Nothing is sent until a response exists, unless shouldRefresh has been set to true.
        if (rewardListResponse == null && shouldRefresh.value != true) {
            return
        }
        shouldRefresh.value = false
        isUpdatingLiveData.value = true
        // Resends with whatever isReload value the stored request last had.
        requestParams?.let { executeRequest(it, null) }
    }

    private fun executeRequest(request: RewardPaymentRequest?, block: (() -> Unit)?) {
        // Numbers this send. Only the first send of this view model uses the promoCode field;
        // every later send uses getPromoCodeValue.
        val threadId = requestCounter.incrementAndGet()
        val success = threadId == 1
        val hasNoReward = rewardListResponse == null
        Log.d("threadDebug:$threadId")
        isLoadingLiveData.value = true
        request?.release()
        // The selections come from the holder, not from the request's own fields.
        // buildRewardRequests and getSelectedOfferIds seed the holder from the preview on their
        // first call.
        request?.load(buildRewardRequests(), getSelectedOfferIds(),
            if (success) promoCode else getPromoCodeValue(), hasNoReward,
            object :
                IResponseHandler<RewardListRewardResponse> {
                override fun onFailure(
                    statusCode: Int,
                    headers: Int,
                    exception: Exception?,
                    rawData: RewardListRewardResponse?
                ) {
                    val errorMessage: String
                    // -1, 500 and 504 show the timeout text, 9999 shows the no-connection text,
                    // and any other code is formatted into the generic error text.
                    when (statusCode) {
                        -1, 500, 504 -> {
                            errorMessage = getApplication<Application>().getString(R.string.empty_api_timeout_message)
                        }
                        9999 -> {
                            errorMessage = getApplication<Application>().getString(R.string.empty_wifi_no_connection_message)
                        }
                        else -> {
                            errorMessage = getApplication<Application>().getString(R.string.empty_api_error_message, statusCode)
                        }
                    }
                    val context: Context = NorviTixApplication.obtainInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
                    // Unlike onSuccess, this path does not compare the counter, so any failure
                    // replaces the adapter, even an older one arriving after a newer send.
                    adapterLiveData.value = RewardListAdapter(isPaymentEnabled, rawData?.showAsiaMilesToggle, rawData?.promoCodes, rewardItemEvent, rewardSelectEvent, selectedStatus.value, rawData?.extraOffers, rawData?.revisitOffers, rawData?.cashVouchers, context, rewardTypeEvent, unavailableOfferModel, errorMessage = errorMessage, shouldRefresh = shouldRefresh, orderType = orderTypeLiveData, isLastPage = isLastPage)
                    paymentPreviewViewModel?.requestContext = ""
                    isLoadingLiveData.value = false
                    isUpdatingLiveData.value = false
                    responseCodeLiveData.value = statusCode
                    exceptionLiveData.value = exception
                    requestCounter.get()
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Int,
                    responseString: ByteArray?,
                    rawData: RewardListRewardResponse?
                ) {
                    paymentPreviewViewModel?.requestContext = ""

                    // For example, if the response to request 3 arrives after request 4 was sent,
                    // the counter reads 4 and the response is dropped, leaving the loading flags
                    // to request 4. requestContext is still cleared for stale responses.
                    if (requestCounter.get() != threadId) {
                        return
                    }
                    // The response is stored and loaded into the holder before the fragment is
                    // told, so onRewardListLoaded and the later block see the new state.
                    rewardListResponse = rawData
                    rawData?.let { rewardSelectionHolder.load(it) }
                    isLoadingLiveData.value = false

                    isUpdatingLiveData.value = false
                    val currentFragment = fragment
                    if (currentFragment != null && !currentFragment.isDetached
                        && currentFragment is PaymentMethodsFragment) {
                        currentFragment.onRewardListLoaded(rawData)
                    }
                    // The first response creates the adapter; later ones update it through
                    // notifyRewardsLoaded.
                    if (adapterLiveData.value == null) {
                        val context: Context = NorviTixApplication.obtainInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
                        adapterLiveData.value = RewardListAdapter(isPaymentEnabled, rawData?.showAsiaMilesToggle, rawData?.promoCodes, rewardItemEvent, rewardSelectEvent, selectedStatus.value, rawData?.extraOffers, rawData?.revisitOffers, rawData?.cashVouchers, context, rewardTypeEvent, unavailableOfferModel, orderType = orderTypeLiveData, isLastPage = isLastPage)

                    } else {
                        notifyRewardsLoaded(threadId, rawData)
                    }
                    // Runs after rewardListResponse is stored, which applyRewardSelection's block
                    // relies on.
                    block?.invoke()
                    asiaMilesEvent.value = rawData?.showAsiaMilesToggle
                    // True when all four lists are null or empty, or when promptRewardList is
                    // false; a null promptRewardList alone does not make it true.
                    emptyEvent.value = (rawData?.extraOffers.isNullOrEmpty()
                            && rawData?.revisitOffers.isNullOrEmpty()
                            && rawData?.promoCodes.isNullOrEmpty()
                            && rawData?.cashVouchers.isNullOrEmpty()) || rawData?.promptRewardList == false
                }
            })
    }

    private fun notifyRewardsLoaded(
        threadId: Int,
        response: RewardListRewardResponse?
    ) {
        // Called only when the adapter already exists, so the non-null assertion holds.
        val loyaltyAdapter = adapterLiveData.value!!
        mainContext.cancelChildren(CancellationException("new thread inc"))
        CoroutineScope(mainContext).launch {
            // Checked again inside the coroutine because a newer request may have been sent since
            // the launch.
            if (requestCounter.get() != threadId) {
                return@launch
            }
            val context: Context = NorviTixApplication.obtainInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            loyaltyAdapter.update(
                response?.showAsiaMilesToggle,
                response?.promoCodes,
                rewardItemEvent,
                rewardSelectEvent,
                selectedStatus.value,
                response?.extraOffers,
                response?.revisitOffers,
                response?.cashVouchers,
                context,
                rewardTypeEvent
            )
            // ensure newer thread don't happen in this thread range
            if (requestCounter.get() != threadId) {
                return@launch
            }
            Log.d("threadDebug:$threadId: Success")
            loyaltyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Records the change in the holder, then resends the last request as a non-reload. Since
     * isReload is set on the stored object, later resends also go out as non-reloads.
     */
    fun onRewardSelectionChanged(
        rewardType: RewardType,
        rewardModel: RewardListRewardResponse.RewardModel?,
        isSelected: Boolean
    ) {
        if (isSelected) {
            rewardSelectionHolder.select(rewardType, rewardModel)
        } else {
            rewardSelectionHolder.deselect(rewardType, rewardModel)
        }
        isUpdatingLiveData.value = true
        requestParams?.let {
            it.isReload = false
            executeRequest(it, null)
        }
    }

    fun loadMore(context: Context, requestType:Int){
        if (isEndOfList) {
            return
        }
        // The launched coroutine runs on the main dispatcher; only the service call switches to
        // ioContext.
        CoroutineScope(pagingContext).launch {
            isLoadingLiveData.value = true
            responseCodeLiveData.value = null
            exceptionLiveData.value = null
            // requestType 0 asks for "available" rewards, and any other value asks for "other".
            val promoCodeType: String = if (requestType == 0) "available" else "other"
            var response: Response<MyRewardListResponse>? = null
            try {
                response = withContext(ioContext) {
                    // If no service can be created the response stays null, and the page is
                    // treated like an empty one that has no error code.
                    val service = RetrofitModule().createApiService(
                        context,
                        RewardService::class.java
                    ) ?: return@withContext null
                    service.getMyRewardListForUser(promoCodeType, nextPage?.split("=")?.last())
                }
            } catch (e: Exception) {
                Log.e("Get promo code list error", e)
                // On an exception isEndOfList is not changed, so a later call can retry the same
                // page.
                exceptionLiveData.postValue(e)
            }
            response?.body()?.let {
                this@RewardListViewModel.nextPage = it.paging?.next
                // For example, 20 items leave more to load, 19 items end the list, and an empty or
                // null page ends it too.
                this@RewardListViewModel.isEndOfList = it.data.isNullOrEmpty() || it.data!!.size < 20
                isRefreshing.value = false
                it.data?.let { data ->
                    loadedRewards.addAll(data)
                    if (adapterLiveData.value == null) {
                        // Rewards loaded by paging are shown without selection and without a
                        // reward-type event.
                        adapterLiveData.value = RewardListAdapter(promoCodes = loadedRewards, rewardItemEvent = rewardItemEvent, rewardSelectEvent = rewardSelectEvent, status = selectedStatus.value, context = context, rewardTypeEvent = null, unavailableOfferModel = unavailableOfferModel, selectable = false, orderType = orderTypeLiveData, isLastPage = isLastPage)
                    } else {
                        adapterLiveData.value?.update(promoCodes = loadedRewards, rewardItemEvent = rewardItemEvent, rewardSelectEvent = rewardSelectEvent, status = selectedStatus.value, context = context, rewardTypeEvent = null)
                        adapterLiveData.value?.notifyDataSetChanged()
                    }
                }
            }
            // 200 and 404 publish no code; every other status is published, and a null response
            // publishes null.
            responseCodeLiveData.value = response?.code()?.let {
                if (it != 200 && it != 404) {
                    it
                } else {
                    null
                }
            }
            // Empty only when there is no error code, the page has no data and the adapter has
            // zero items; with no adapter the comparison is false.
            emptyEvent.value = if (responseCodeLiveData.value == null) {
                response?.body()?.data.isNullOrEmpty() && adapterLiveData.value?.itemCount == 0
            } else {
                false
            }
            isLoadingLiveData.value = false
        }
    }
    private fun getSelectedOfferIds(): IntArray {
        // Seeds the holder from the preview's selected extra and revisit offers only once; after
        // that the holder alone supplies the ids.
        if (!rewardSelectionHolder.isOffersLoaded) {
            val extraOffers = paymentPreviewViewModel?.rewardResponse?.value?.extraOffers
            val revisitOffers = paymentPreviewViewModel?.rewardResponse?.value?.revisitOffers
            rewardSelectionHolder.selectList(RewardType.EXTRA_OFFER, extraOffers)
            rewardSelectionHolder.selectList(RewardType.RETENTION_OFFER, revisitOffers)
            rewardSelectionHolder.isOffersLoaded = true
        }
        return rewardSelectionHolder.getOfferIds()
    }

    private fun getPromoCodeValue(): String? {
        // The preview's promo code wins when it is non-empty; otherwise the holder's code is used.
        return if (!paymentPreviewViewModel?.promoCode?.value.isNullOrEmpty())
            paymentPreviewViewModel?.promoCode?.value
        else
            rewardSelectionHolder.getPromoCode()
    }

    private fun buildRewardRequests(): List<RewardListRewardResponse.RewardModelRequestModel> {
        // Cash vouchers are seeded from the preview once, in the same way as the offers.
        if (!rewardSelectionHolder.isCashVouchersLoaded) {
            var cashVouchers = paymentPreviewViewModel?.rewardResponse?.value?.cashVouchers
            rewardSelectionHolder.selectList(RewardType.CASH_VOUCHER, cashVouchers)
            rewardSelectionHolder.isCashVouchersLoaded = true
        }
        val rewards = rewardSelectionHolder.getVoucherMap()
        // Each voucher becomes a request model carrying its selected quantity, or 0 when that is
        // null; entries with null values are dropped.
        return rewards.mapNotNull {
            (it.value?.toRequestModel())?.copy(quantity = it.value?.selectedQuantity ?: 0)
        }.toList()
    }

    fun applyRewardSelection() {
        // Runs only if the resent request is still the newest when it succeeds, because stale
        // successes return before block is invoked.
        val block: () -> Unit = {
            paymentPreviewViewModel?.rewardResponse?.value = rewardListResponse
            refreshSelectedOfferFromLists()
            if (selectedOfferId == -1) {
                if (fragment != null && fragment is PaymentMethodsFragment) {
                    rewardListResponse?.promoCodes?.forEach {
                        (fragment as PaymentMethodsFragment).setSelectedPaymentKey(
                            it.promoCode,
                            it.isSelected
                        )
                    }
                    if (rewardListResponse?.promptLoyaltyPointList == true) {
                        (fragment as PaymentMethodsFragment).showLoyaltyRedeemLayer()
                    } else {
                        (fragment as PaymentMethodsFragment).togglePaymentPopup()
                    }
                }

            } else {
                // postValue delivers the index later, not in this call.
                selectedIndexLiveData.postValue(findSelectedIndex())
                if (fragment != null && fragment is PaymentMethodsFragment) {
                    (fragment as PaymentMethodsFragment).onRewardChecked(true)
                }
            }
            paymentMethodsViewModel?.amlToggleEnabled?.value = isPaymentEnabled.value
        }
        // With no stored request nothing is sent and the block never runs.
        executeRequest(requestParams) { block() }
    }

    fun refreshSelectedOfferFromLists() {
        selectedOfferId = -1
        // This local reads the payment-methods response, not the rewardListResponse field it
        // shadows.
        val rewardListResponse = paymentMethodsViewModel?.response?.value
        // Lists are scanned in this order. After the first match clears unavailableOfferModel, a
        // later list can still override selectedOfferId through an entry that has error text.
        markUnavailableOffer(rewardListResponse?.cashVouchers)
        markUnavailableOffer(rewardListResponse?.extraOffers)
        markUnavailableOffer(rewardListResponse?.revisitOffers)
        markUnavailableOffer(rewardListResponse?.promoCodes)
    }

    private fun markUnavailableOffer(rewards: List<RewardListRewardResponse.RewardModel>?) {
        rewards?.forEach {
            // Only the first entry of unavailableOffers is compared, by offer id; any reward with
            // non-empty error text also matches.
            val unavailableOffer = unavailableOfferModel?.unavailableOffers?.get(0)
            if ((unavailableOffer != null && unavailableOffer.offerId == it.offerId) || !it.errorText.isNullOrEmpty()) {
                unavailableOfferModel = null
                selectedOfferId = it.offerId
                // Stops at the first match in this list only; the caller goes on to the next list.
                return
            }
        }
    }

    fun findSelectedIndex(): Int {
        // Returns the position of the first RewardItemViewModel whose offer id equals
        // selectedOfferId. For example, with items [header, offer 7, offer 9] and 9 selected, the
        // result is 2. With no adapter or no match the result is 0.
        adapterLiveData.value?.items?.forEachIndexed { index, rewardItemViewModel ->
            if (rewardItemViewModel is RewardItemViewModel && rewardItemViewModel.rewardModelData.value?.offerId == selectedOfferId)
                return index
        } ?: return 0
        return 0
    }

    /**
     * Public, so callers can invoke it directly. Besides cancelling work, it resets paging so that
     * the next loadMore starts again from the first page.
     */
    public override fun onCleared() {
        super.onCleared()
        Log.d("localReward: onClear")
        ioContext.cancelChildren()
        backgroundContext.cancelChildren()
        pagingContext.cancelChildren()
        isLoadingLiveData.value = false
        isUpdatingLiveData.value = false
        isEndOfList = false
        nextPage = null
        loadedRewards.clear()
        rewardSelectionHolder.clear()
    }

    fun resetRewardSelection() {
        rewardSelectionHolder.clear()
        clearSelectionHolder()
    }

    private fun clearSelectionHolder() {
        rewardSelectionHolder.clearSelection()
    }

    companion object {
        /**
         * Same value that buttonState returns to hide the button.
         */
        const val STATE_HIDDEN = 8
    }
}
