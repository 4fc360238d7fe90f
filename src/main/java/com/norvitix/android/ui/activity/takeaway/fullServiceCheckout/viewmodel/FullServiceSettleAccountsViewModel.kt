/*
 * Drives the full-service bill settlement screen, reading the scanned table from the
 * DineInBasketManager session and publishing results through LiveData fields that the dialog
 * observes. Fetching the bill, redeeming a promo code and locking the checkout each call
 * TakeAwayManager inside a coroutine on mainScope, which suspends until the IResponseHandler
 * callback resumes it. The callbacks write results straight into LiveData, and every bill change
 * ends in updateBilling, which formats totals, extracts the promo line and creates or refreshes
 * the BillingDetailAdapter. The active promo code lives both in promoCode and in the session's
 * checkout code, and most paths set or clear the two together. isConfirmStep is set by
 * confirmCheckout and read and reset by the next updateBilling.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.ApiManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.MenuOffersModel
import com.norvitix.android.network.models.OrderLockModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.enums.BillingDetailItemEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AnalyticsTracker
import unnamed.BillingDetailAdapter
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.FormatUtils

/**
 * View model backing the full-service bill settlement screen.
 */
class FullServiceSettleAccountsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val LIMIT = 8
    }

    // House keeping
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Session holder: it supplies region, POI and dine-in info for requests and stores the
     * checkout code that mirrors promoCode.
     */
    private val appDetail: DineInBasketManager = DineInBasketManager.getInstance()

    // Data for activity to display
    val cityId = MutableLiveData<String>()
    /**
     * Set only in updateBilling, from the billing's subTotalPrice, through
     * FormatUtils.formatDecimalAuto.
     */
    val subTotal = MutableLiveData<String>()
    val finalPrice = MutableLiveData<String>()
    /**
     * The applied promo code; loadOrderHistory and lockCheckout send its code, or its name when
     * the code is null or empty.
     */
    val promoCode = MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel>()
    val promoName = MutableLiveData<String>()
    val couponText = MutableLiveData<String>()
    /**
     * Copied from a successful redeem response and set to false when redeeming fails.
     */
    val forfeitCharged = MutableLiveData<Boolean>()

    val checkoutModel = MutableLiveData<TakeAwayCheckOutModel>()
    val billing = MutableLiveData<TakeAwayCheckOutModel.BillingModel>()
    val menuOffers = MutableLiveData<MenuOffersModel>()
    val orderLock = MutableLiveData<OrderLockModel>()
    val promoMessage = MutableLiveData<String>()
    val billingAdapter = MutableLiveData<BillingDetailAdapter>()
    val isLoading = MutableLiveData<Boolean>()
    val isEmptyState = MutableLiveData<Boolean>()
    /**
     * Holds a single entry on failure, mapping the status code to the error body; loadOrderHistory
     * sets it to null before each request.
     */
    val checkoutErrors = MutableLiveData<Map<Int, TakeAwayCheckOutModel>?>()
    val errorMessage = MutableLiveData<String?>()
    val isRedeeming = MutableLiveData<Boolean>()
    // The dialog's binding_1 frame: true after a failed order-history call, false while loading (isRedeeming is read nowhere else).
    val frameVisible: MutableLiveData<Boolean> get() = isRedeeming
    /**
     * Reset to false by lockCheckout and set to true only by a successful lock.
     */
    val isLockSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true only by a failed lock, and set to false on start and on success.
     */
    val isLocked = MutableLiveData<Boolean>()
    /**
     * Holds a single entry on a failed lock (status code to error body) and is cleared to null on
     * success.
     */
    val lockErrors = MutableLiveData<Map<Int, OrderLockModel>?>()

    /**
     * True from confirmCheckout until the end of the next updateBilling, which resets it even when
     * the bill has no billing.
     */
    var isConfirmStep = false
    /**
     * Recomputed from the gateways on every successful bill fetch.
     */
    var isOfflinePaymentOnly = false
    /**
     * When true, the next non-confirm updateBilling re-redeems the session's checkout code and
     * then clears the flag.
     */
    var shouldRedeemPromo = false
    val hasDiscount = MutableLiveData<Boolean>()
    // Set by FullServiceSettleAccountsDialog: the checkout button text, and the submitting and
    // cancellable states it resets when it opens.
    val titleText = MutableLiveData<String>()
    val isSubmitting = MutableLiveData<Boolean>()
    val isCancellable = MutableLiveData<Boolean>()

    /**
     * The dialog passes the menu offers in its arguments; without them they are fetched for the
     * table's POI.
     */
    fun loadMenuOffers() {
        // Offers that already exist are kept, so a second call makes no request.
        if (menuOffers.value != null) return
        // With no scanned table or no POI, the method returns without a request and without any
        // state change.
        val result = appDetail.dineQrCodeResult ?: return
        val poi = result.poi ?: return
        TakeAwayManager.getInstance().getDineInOfferList(result.regionId, poi.poiId, object : IResponseHandler<MenuOffersModel> {
            override fun onSuccess(i: Int, i1: Int, readBytes: ByteArray?, o: MenuOffersModel?) {
                menuOffers.value = o
            }

            // A failure leaves menuOffers null, so a later call tries again.
            override fun onFailure(i: Int, i1: Int, e: Exception?, o: MenuOffersModel?) {}
        })
    }

    /**
     * Drops the promo code here and in the session and reloads the bill without it; the dialog
     * gets the cleared checkout through checkoutModel.
     */
    fun clearPromoCode() {
        // Both copies are cleared before the reload because loadOrderHistory builds its promo
        // argument from promoCode.value, which sends null here.
        promoCode.value = null
        appDetail.setCheckoutCode(null)
        loadOrderHistory()
    }

    /**
     * Set up for the `Confirm` step.
     */
    fun confirmCheckout() {
        // Must be set before the reload so the request sends an empty promo and updateBilling
        // takes the confirm branch.
        isConfirmStep = true
        loadOrderHistory()
    }

    /**
     * Fetches the order history for the current dine-in table.
     */
    fun loadOrderHistory() {
        // Without dine-in info, nothing is requested and none of the loading state is touched.
        if (DineInBasketManager.getInstance().dineQrCodeResult?.poi?.dineInInfo != null) {
            // Prepare view for API call
            isLoading.value = true
            isEmptyState.value = false
            // Hides the frame that a previous failed fetch showed.
            isRedeeming.value = false
            checkoutErrors.value = null
            errorMessage.value = null

            // Generate arguments for API
            val regionId = DineInBasketManager.getInstance().dineQrCodeResult.regionId
            val referenceIdType = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceIdType
            val referenceId = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceId
            val poiId = DineInBasketManager.getInstance().dineQrCodeResult.poi.poiId
            val tableName = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.tableName
            // Empty at the confirm step; otherwise the code, or the name when the code is null or
            // empty, or null when no promo is set.
            val promo = if (isConfirmStep) "" else promoCode.value?.let { if (it.code.isNullOrEmpty()) it.name else it.code }

            // Launch on Coroutine
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    // Bridges the callback API into the coroutine; both callbacks resume with the
                    // response body, and the result is not used.
                    suspendCoroutine<TakeAwayCheckOutModel?> { continuation ->
                        TakeAwayManager.getInstance().fetchOrderHistory(
                                regionId, referenceIdType, referenceId, tableName, promo, poiId,
                                object : IResponseHandler<TakeAwayCheckOutModel> {
                                    override fun onFailure(statusCode: Int, requestId: Int, ex: Exception?, data: TakeAwayCheckOutModel?) {
                                        // The failure path only records the error; checkoutModel
                                        // and the billing keep their previous values.
                                        applyOrderHistoryError(statusCode, data as TakeAwayCheckOutModel?)
                                        continuation.resume(data as TakeAwayCheckOutModel?)
                                    }

                                    override fun onSuccess(statusCode: Int, requestId: Int, responseBody: ByteArray?, data: TakeAwayCheckOutModel?) {
                                        applyOrderHistory(data as TakeAwayCheckOutModel?)
                                        continuation.resume(data as TakeAwayCheckOutModel?)
                                    }
                                },
                                this.javaClass.name
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies data from a successful order history call to the UI.
     */
    private fun applyOrderHistory(model: TakeAwayCheckOutModel?) {
        // Offline payment only when it is the single available gateway
        isOfflinePaymentOnly = model?.gateways
                ?.map { it.gateway }
                ?.takeIf { it.size == 1 }
                ?.contains(PaymentGateway.Offline.value())
                ?: false

        // Apply to view model
        checkoutModel.value = model

        // Execution steps depending on current step
        if (isConfirmStep) {
            // The confirm step drops the promo from both copies; updateBilling clears them again
            // on the same path.
            promoCode.value = null
            appDetail.setCheckoutCode(null)
        }
        // updateBilling is what ends the loading state on success, except while a promo re-redeem
        // it starts is still running.
        updateBilling()
    }

    /**
     * Applies data from a failure order history call to the UI.
     */
    private fun applyOrderHistoryError(statusCode: Int, model: TakeAwayCheckOutModel?) {
        isLoading.value = false
        // A missing error body is replaced by an empty model, so observers always get a non-null
        // value for the key.
        val errorMap = hashMapOf(statusCode to (model ?: TakeAwayCheckOutModel()))
        checkoutErrors.value = errorMap
        isEmptyState.value = false
        // Shows the frame that the dialog binds to frameVisible.
        isRedeeming.value = true
    }

    /**
     * Makes an API call to redeem the provided promo code.
     */
    fun redeemPromo(code: String) {
        // The loading state is set before the dine-in check, so it stays set when the table data
        // is missing.
        isLoading.value = true
        isEmptyState.value = false
        if (appDetail.dineQrCodeResult?.poi?.dineInInfo != null) {
            val referenceId = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceId
            val referenceIdType = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceIdType
            val tableName = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.tableName
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    suspendCoroutine<TakeAwayCheckOutModel?> { continuation ->
                        TakeAwayManager.getInstance().redeemFSPromoCode(
                                appDetail.getRegionId(),
                                code,
                                appDetail.getPoiId(),
                                tableName,
                                referenceId,
                                referenceIdType,
                                object : IResponseHandler<TakeAwayCheckOutModel> {
                                    override fun onFailure(statusCode: Int, requestId: Int, ex: java.lang.Exception?, data: TakeAwayCheckOutModel?) {
                                        applyRedeemPromoError(data as TakeAwayCheckOutModel?)
                                        continuation.resume(data as TakeAwayCheckOutModel?)
                                    }

                                    override fun onSuccess(statusCode: Int, requestId: Int, responseBody: ByteArray?, data: TakeAwayCheckOutModel?) {
                                        applyRedeemPromo(data as TakeAwayCheckOutModel?, code)
                                        continuation.resume(data as TakeAwayCheckOutModel?)
                                    }
                                },
                                this.javaClass.name
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies data from a successful promo redemption call to the UI.
     */
    private fun applyRedeemPromo(model: TakeAwayCheckOutModel?, code: String) {
        // isEmptyState is true whenever a request has finished, whether it succeeded or failed.
        isLoading.value = false
        isEmptyState.value = true

        forfeitCharged.value = model?.isForfeitCharged
        // Copied into the current checkout model as well, defaulting to false when the response is
        // null.
        checkoutModel.value?.isForfeitCharged = model?.isForfeitCharged ?: false
        // The response's promo code is overwritten with the code that was sent, so promoCode and
        // the session carry that code.
        model?.billing?.promoCode?.code = code
        promoCode.value = model?.billing?.promoCode
        appDetail.setCheckoutCode(model?.billing?.promoCode)

        // Apply value to global object
        checkoutModel.value?.billing = model?.billing
        // Only the billing of the existing checkout model is replaced; if no bill was loaded,
        // nothing is merged and updateBilling sees null billing.
        updateBilling()
    }

    /**
     * Applies data from a failure promo redemption call to the UI.
     */
    private fun applyRedeemPromoError(model: TakeAwayCheckOutModel?) {
        isLoading.value = false
        isEmptyState.value = true
        promoCode.value = null
        appDetail.setCheckoutCode(null)
        forfeitCharged.value = false
        // Re-renders the previously loaded billing with the promo removed from both copies.
        updateBilling()
    }

    /**
     * Updates sub-views that exist within the activity.
     */
    fun updateBilling() {
        // billing is the same LiveData instance that the adapter was built with, so updating it
        // here feeds the list.
        billing.value = checkoutModel.value?.billing
        val billingValue = billing.value
        // With null billing, the totals and promo are left as they were, but the adapter is still
        // refreshed and the confirm flag is reset.
        if (billingValue != null) {
            subTotal.value = FormatUtils.formatDecimalAuto(billingValue.subTotalPrice)
            finalPrice.value = FormatUtils.formatDecimalAuto(billingValue.finalPrice)

            // Handling views depending on the active step
            if (isConfirmStep) {
                // At confirm the promo is cleared from both copies and the promo line is not
                // extracted from the details.
                appDetail.setCheckoutCode(null)
                promoCode.value = null
                isLoading.value = false
                isEmptyState.value = true
            } else {
                // Handle if redeeming promo
                if (shouldRedeemPromo) {
                    promoCode.value = null
                    // Re-redeems whatever code the session still holds; with none, the loading
                    // state ends here.
                    val lockPromo = appDetail.checkoutCode?.code
                    if (!lockPromo.isNullOrEmpty()) {
                        redeemPromo(lockPromo)
                    } else {
                        isLoading.value = false
                        isEmptyState.value = true
                    }
                    // mainScope.launch dispatches on Main, so the flag is cleared before the
                    // redeem's own updateBilling runs and that call does not redeem again.
                    shouldRedeemPromo = false
                } else {
                    isLoading.value = false
                    isEmptyState.value = true
                }

                // Handle promo code for the promoCode view
                val billingDetails = billingValue.billingDetails
                if (billingDetails != null) {
                    for (billingDetail in billingDetails) {
                        // A tag containing "-" counts as a discount; hasDiscount is only ever set
                        // to true in this method and is never reset.
                        if (billingDetail.tag != null && billingDetail.tag.contains("-")) {
                            hasDiscount.value = true
                        }
                        // Only the first promo line is taken: it becomes promoCode and the session
                        // code, and is removed from the list being iterated, which is why the loop
                        // stops at once.
                        if (billingDetail.type == BillingDetailItemEnum.BillingPriceTypePromoCode.value()) {
                            hasDiscount.value = true
                            val promoCode = TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel()
                            promoCode.tag = billingDetail.tag
                            promoCode.name = billingDetail.name
                            promoCode.code = billingDetail.code
                            this.promoCode.value = promoCode
                            appDetail.setCheckoutCode(promoCode)
                            billingDetails.remove(billingDetail)
                            break
                        }
                    }
                }
            }
        }

        // Update billing detail list
        if (billingAdapter.value == null) {
            // Built once around the billing LiveData; later calls only notify it that the data
            // changed.
            billingAdapter.value = BillingDetailAdapter(billing, 40, null, false)
        } else {
            billingAdapter.value?.notifyDataSetChanged()
        }
        // Set isConfirmStep to false to prevent subsequent calls from acting as the Confirm step
        isConfirmStep = false
    }

    /**
     * Locks the checkout to confirm the order.
     */
    fun lockCheckout() {
        // All the lock flags are reset before the dine-in check, so observers see a pending state
        // even when no request is made.
        isLockSuccess.value = false
        isLocked.value = false
        isLoading.value = true
        isEmptyState.value = false
        if (DineInBasketManager.getInstance().dineQrCodeResult?.poi?.dineInInfo != null) {
            val regionId = DineInBasketManager.getInstance().dineQrCodeResult.regionId
            val referenceIdType = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceIdType
            val referenceId = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceId
            val poiId = DineInBasketManager.getInstance().dineQrCodeResult.poi.poiId
            // Unlike loadOrderHistory, this gives an empty string rather than null when no promo
            // is set.
            val promo = promoCode.value?.let { if (it.code.isNullOrEmpty()) it.name else it.code }.orEmpty()
            // Any exception from analytics is swallowed so that it cannot stop the lock request.
            try {
                // Sending Action to GA
                AnalyticsTracker.getInstance().trackEvent(getApplication<Application>().applicationContext, GAActionGroupEnum.SelfOrder.gaTagName,
                        GAActionNameEnum.SELFORDERCONFIRM.gaTagName, "CityId:"
                + regionId + "; POIID:" + poiId + "; Sr:bill; Mode:" + DineInBasketManager.getInstance().dineQrCodeResult?.poi?.dineInInfo?.modeForGA + "; Promocode:" + promo)
            } catch (exception: Exception) {
            }

            // Launch on Coroutine
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    // Suspends until either lock callback resumes it with the response body.
                    suspendCoroutine<OrderLockModel?> { continuation ->
                        TakeAwayManager.getInstance().checkoutLock(
                                regionId, referenceIdType, referenceId, poiId, promo,
                                object : IResponseHandler<OrderLockModel> {
                                    override fun onFailure(statusCode: Int, requestId: Int, ex: java.lang.Exception?, data: OrderLockModel?) {
                                        applyCheckoutLockError(statusCode, data as OrderLockModel?)
                                        continuation.resume(data as OrderLockModel?)
                                    }

                                    override fun onSuccess(statusCode: Int, requestId: Int, responseBody: ByteArray?, data: OrderLockModel?) {
                                        applyCheckoutLock(data as OrderLockModel?)
                                        continuation.resume(data as OrderLockModel?)
                                    }
                                },
                                this.javaClass.name
                        )
                    }
                }
            }
        }
    }

    /**
     * Updates UI after a successful Lock API call.
     */
    private fun applyCheckoutLock(model: OrderLockModel?) {
        // Clearing errors on success means observers of lockErrors see null after a previous
        // failure.
        lockErrors.value = null
        orderLock.value = model
        isLoading.value = false
        isLockSuccess.value = true
        isLocked.value = false
        isEmptyState.value = true
    }

    /**
     * Updates UI after a failure Lock API call.
     */
    private fun applyCheckoutLockError(statusCode: Int, model: OrderLockModel?) {
        isLoading.value = false
        isLockSuccess.value = false
        // A missing error body is replaced by an empty OrderLockModel, so the map's value is never
        // null.
        val errorMap = hashMapOf(statusCode to (model ?: OrderLockModel()))
        lockErrors.value = errorMap
        isLocked.value = true
        isEmptyState.value = true
    }

    // Housekeeping
    fun cancelPendingRequests() {
        // Asks the request queue to cancel requests tagged with this view model's class name.
        ApiManager.getRequestQueue().cancelAll(javaClass.name)
    }
}
