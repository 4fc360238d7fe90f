/*
 * Holds the state of a full-service checkout promo code screen and redeems the typed code for the
 * current dine-in table. The init block fills the code field from the checkout code kept in the
 * DineInBasketManager singleton. redeemPromoCode sends that code through TakeAwayManager, together
 * with the table's reference id, reference id type, table name and poi id. The request callbacks
 * write the outcome into the LiveData fields, and a successful redemption is saved back into the
 * basket manager. Coroutines run in a scope owned by this ViewModel.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager

class FSRedeemPromoCodeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A SupervisorJob parent means one failed child coroutine does not cancel the scope, and the
     * Main dispatcher makes launch bodies start on the main thread.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    var billing: MutableLiveData<TakeAwayCheckOutModel.BillingModel> = MutableLiveData()
    var promoCode: MutableLiveData<String> = MutableLiveData()
    var promoCodeModel: MutableLiveData<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only the failure callback puts a value here: a one-entry map keyed by the first code it
     * reports. A failure with no response model leaves it null.
     */
    var errorResponses: MutableLiveData<Map<Int, TakeAwayCheckOutModel>> = MutableLiveData()
    var message: MutableLiveData<String?> = MutableLiveData()
    var success: MutableLiveData<Boolean> = MutableLiveData()
    var submitting: MutableLiveData<Boolean> = MutableLiveData()
    // The layout's progress bar (the binding's inputLayout is a ProgressBar): shown while the redeem request runs.
    val enabled: MutableLiveData<Boolean> get() = submitting
    val forfeitCharged: MutableLiveData<Boolean> = MutableLiveData()
    // Observed by FSRedeemPromoCodeFragment: a deleted code, an already applied code, and a code
    // text replaced from here.
    val deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val isApplied: MutableLiveData<Boolean> = MutableLiveData()
    val promoCodeUpdate: MutableLiveData<String?> = MutableLiveData()
    private lateinit var appDetail: DineInBasketManager

    init {
        appDetail = DineInBasketManager.getInstance()
        promoCodeModel.value = appDetail.checkoutCode
        promoCode.value = promoCodeModel.value?.code
        // When there is no stored checkout code, or it has no code, the field starts as an empty
        // string rather than null.
        if (promoCode.value == null) {
            promoCode.value = ""
        }
        loading.value = false
        errorResponses.value = null
        message.value = null
        success.value = false
    }

    /** The input's clear icon: empties the promo code field (two-way bound to promoCode). */
    fun onIconClick() {
        promoCode.value = ""
    }

    /**
     * Does nothing at all unless the basket's QR result holds dine-in info, from which the table
     * identifiers are read just before sending.
     */
    fun redeemPromoCode() {
        if (appDetail.dineQrCodeResult?.poi?.dineInInfo != null) {
            // Error and message state are cleared before each attempt, so results from an earlier
            // redeem do not show beside the new one.
            loading.value = false
            errorResponses.value = null
            message.value = null
            submitting.value = true
            val referenceId = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceId
            val referenceIdType = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.referenceIdType
            val tableName = DineInBasketManager.getInstance().dineQrCodeResult.poi.dineInInfo.tableName
            val poiId: Int = appDetail.dineQrCodeResult.poi.poiId

            scope.launch {
                withContext<TakeAwayCheckOutModel?>(Dispatchers.IO) {
                    // Bridges the callback API into the coroutine: the block suspends until
                    // onFailure or onSuccess resumes it with the response model, which may be
                    // null.
                    return@withContext suspendCoroutine <TakeAwayCheckOutModel?> { c ->
                        TakeAwayManager.getInstance().redeemFSPromoCode(appDetail.regionId,
                            promoCode.value,
                            poiId,
                            tableName,
                            referenceId,
                            referenceIdType, object : IResponseHandler<TakeAwayCheckOutModel> {
                                override fun onFailure(
                                    p0: Int,
                                    p1: Int,
                                    p2: Exception?,
                                    p3: TakeAwayCheckOutModel?,
                                ) {
                                    val model = p3 as TakeAwayCheckOutModel?
                                    submitting.value = (false)
                                    // With no model, errorResponses keeps the null set at the
                                    // start of this attempt.
                                    if (model != null) {
                                        val map: HashMap<Int, TakeAwayCheckOutModel> = HashMap()
                                        map[p0] = model
                                        errorResponses.value = (map)
                                    }
                                    c.resume(model)
                                }

                                override fun onSuccess(
                                    p0: Int,
                                    p1: Int,
                                    p2: ByteArray?,
                                    p3: TakeAwayCheckOutModel?,
                                ) {
                                    val model = p3 as TakeAwayCheckOutModel?
                                    forfeitCharged.value = model?.isForfeitCharged
                                    billing.value = model?.billing
                                    submitting.value = (false)
                                    errorResponses.value = null
                                    message.value = null
                                    // loading turns true only after a successful redeem. Nothing
                                    // in this class sets it back except init and the next redeem
                                    // attempt.
                                    loading.value = (true)
                                    // The response's promo code object is given the text the user
                                    // typed before it is published and saved, so the stored
                                    // checkout code carries that text.
                                    model?.billing?.promoCode?.code = promoCode.value
                                    promoCodeModel.value = model?.billing?.promoCode
                                    // Keeping it in the singleton lets the init block of a later
                                    // instance prefill the field with this code.
                                    appDetail.setCheckoutCode(model?.billing?.promoCode)
                                    c.resume(model)
                                }
                            }, this@withContext.javaClass.name)
                    }
                }
            }
        }
    }
    /**
     * Empties the code field and clears the message, leaving every other field as it is.
     */
    fun getPromoCodeModelForTest() {
        promoCode.value = ""
        message.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job also cancels any redeem coroutine in this scope that is still waiting
        // for its callback.
        job.cancel()
    }
}
