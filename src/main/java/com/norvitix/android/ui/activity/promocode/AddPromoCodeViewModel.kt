/*
 * Holds the state behind a promo code entry screen and submits the code for several checkout
 * flows. The text in promoCode drives the derived LiveData fields, and the mapping behind
 * hasPromoCode also sets contentVisibility and clears applyRequested. Each submit method first
 * finishes the activity with RESULT_OK when promoCode is null; otherwise it launches a main-thread
 * coroutine under the shared SupervisorJob. submitPromoCodeRequest runs its own request on
 * ioContext, drives loading and contentVisibility, and on success updates the preview view model
 * and the PaymentMethodsFragment held in fragment before popping back; on failure it maps the HTTP
 * status and reason code to errorMessage. onCleared cancels that job so pending coroutines stop
 * with the view model.
 */
package com.norvitix.android.ui.activity.promocode

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.google.gson.Gson
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingRedeemPromoCodeModel
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent
import com.belritec.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.FormatUtils

class AddPromoCodeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * IO dispatcher named after this class; network work in submitPromoCodeRequest switches to it
     * with withContext.
     */
    internal val ioContext = Dispatchers.IO + CoroutineName(javaClass.name)

    /**
     * Parent of every coroutine launched here. As a SupervisorJob, one failing child does not
     * cancel its siblings or the job itself, and cancelling it in onCleared stops them all.
     */
    private val job = SupervisorJob()

    val loading = SingleLiveEvent<Boolean>()

    /**
     * HTTP status of the last failed submitPromoCodeRequest; reset to null before each attempt.
     */
    val responseCode = MutableLiveData<Int?>()

    var promoType = MutableLiveData<Int?>()

    /**
     * Starts as GONE and is switched by hasPromoCode's mapping and by submitPromoCodeRequest.
     */
    val contentVisibility: MutableLiveData<Int> = MutableLiveData(DEFAULT_VISIBILITY)

    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    val promoCode: MutableLiveData<String> = MutableLiveData("")
    val paymentInfo: MutableLiveData<CheckoutPaymentInfoModel?> = MutableLiveData()

    /**
     * One-shot flag read and reset by hasPromoCode's mapping, so only the next change to promoCode
     * after it is set to true shows the content.
     */
    val applyRequested = MutableLiveData(false)

    /**
     * The mapping runs only while hasPromoCode (or a LiveData built from it) is observed, so its
     * side effects depend on an active observer. Example: applyRequested true and input "ABC" sets
     * contentVisibility to VISIBLE, resets the flag and yields true; a later edit to "" sets GONE
     * and yields false.
     */
    val hasPromoCode: LiveData<Boolean> = promoCode.map { input ->
        if (applyRequested.value == true) {
            contentVisibility.value = View.VISIBLE
        } else {
            contentVisibility.value = View.GONE
        }
        applyRequested.value = false
        input.isNullOrEmpty().not()
    }

    val promoCodeVisibility: LiveData<Int> = hasPromoCode.map(booleanToVisibility)

    /**
     * Clearing the text makes hasPromoCode emit false, which also hides the content because
     * applyRequested has been reset by then.
     */
    val clearPromoCodeListener = View.OnClickListener { v ->
        promoCode.value = ""
    }

    var clickListener: View.OnClickListener? = null

    /**
     * Read only inside offerIcon's mapping, so changing it alone does not re-emit the icon; it
     * takes effect on the next promoType change.
     */
    val serviceType = MutableLiveData<String>()

    /**
     * Picks the offer drawable from promoType unless the service type is "dinein", which always
     * gets offer_amount_o. Example: promoType 10 outside dine-in gives offer_amount_or, 4 gives
     * offer_amount_g, and an unlisted value such as 9 or null falls back to offer_amount_g.
     */
    val offerIcon: LiveData<Drawable?> = promoType.map {
        val application = getApplication<Application>()
        if(serviceType.value == "dinein"){
            ContextCompat.getDrawable(
                application, R.drawable.offer_amount_o)
        }else {
            when (it) {
                1, 10 ->
                    ContextCompat.getDrawable(
                        application, R.drawable.offer_amount_or)
                2, 7 ->
                    ContextCompat.getDrawable(
                        application, R.drawable.offer_amount_o)
                3, 4, 6 ->
                    ContextCompat.getDrawable(
                        application, R.drawable.offer_amount_g)
                5 ->
                    ContextCompat.getDrawable(
                        application, R.drawable.offer_amount)
                else ->
                    ContextCompat.getDrawable(
                        application, R.drawable.offer_amount_g)
            }
        }
    }

    val emptyIcon: LiveData<Drawable?> = hasPromoCode.map(ButtonDrawableCreator(application, this))

    val emptyVisibility: LiveData<Int?> = hasPromoCode.map(BooleanStyleSelector)

    /**
     * Initial text comes from the application's resources at construction time.
     */
    val promoCodeButtonText =
            MutableLiveData(application.getString(R.string.voucher_use_promo_code))

    /**
     * Expected to be a PaymentMethodsFragment when the success path and popToPaymentMethods run;
     * popToPaymentMethods casts it without a check.
     */
    var fragment: Fragment? = null

    /**
     * Both this method and redeemPromoCode hand the request, the JSON body and this view model to
     * a coroutine helper; the launched coroutine is a child of job, so it ends with the view
     * model.
     */
    fun redeemPromoCodeWithJson(activity: Activity?, object1: JSONObject, previewViewModel: PaymentPreviewViewModel?, pOIId: Int, paymentType: Int) {
        // Only a null code takes this path; the initial empty string goes on to the request. The
        // activity is finished with RESULT_OK and an empty Intent, so the caller sees success with
        // no data.
        if(promoCode.value == null) {
            if(activity != null) {
                activity.setResult(RESULT_OK, Intent())
                activity.finish()
            }
            return
        }
        CoroutineScope(Dispatchers.Main + job).launch {
            redeemPromoCode(object1, this@AddPromoCodeViewModel,
                activity,
                paymentType,
                pOIId,
                previewViewModel)
        }
    }

    fun redeemPromoCode(activity: Activity?, object1: JSONObject, pOIId: Int) {
        if(promoCode.value == null) {
            if(activity != null) {
                activity.setResult(RESULT_OK, Intent())
                activity.finish()
            }
            return
        }
        CoroutineScope(Dispatchers.Main + job).launch {
            this@AddPromoCodeViewModel.submitPromoCode(object1,
                activity,
                pOIId)
        }
    }

    /**
     * Maps a redeem response's reasonCode to a localized message. A null response, an unlisted
     * code or a null activity yields null. Example: reasonCode 540 with additionalInfo present
     * formats maxPerUserQuota into the per-user limit message; 560 needs a non-null priceTag. Keep
     * these codes in step with getTimeSlotErrorText and the 417 branch of submitPromoCodeRequest.
     */
    internal fun getRedeemErrorText(activity: Activity?, response: BookingRedeemPromoCodeModel?): String? {
        when (response?.reasonCode) {
            500, 510 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_invalid_reselect)
                }
                return null
            }
            520 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_invalid_service)
                }
                return null
            }
            530 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_quota_filled)
                }
                return null
            }
            540 -> {
                if (response.additionalInfo != null) {
                    val data1 = response.additionalInfo.maxPerUserQuota
                    if (activity != null) {
                        return activity.getString(R.string.promo_code_error_invalid_peruser_limit,
                            data1)
                    }
                    return null
                }
                return null
            }
            550 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_invalid_poi)
                } else {
                    return null
                }
            }

            560 -> {
                if (response.additionalInfo != null) {
                    val data1 = response.additionalInfo.priceTag
                    if (data1 != null && activity != null) {
                        return activity.getString(R.string.promo_code_error_invalid_amount, data1)
                    }
                }
                return null
            }
            else -> return null
        }
    }

    /**
     * Same code table as getRedeemErrorText, but for time slot responses. For 540 it prefers
     * detail.promoCode.maxPerUserQuota, then additionalInfo.maxPerUserQuota, and returns an empty
     * string rather than null when neither is present.
     */
    internal fun getTimeSlotErrorText(activity: Activity?, response: BookingTimeSlotModel?): String? {
        when (response?.reasonCode) {
            500, 510 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_invalid_reselect)
                }
                return null
            }
            520 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_invalid_service)
                }
                return null
            }
            530 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_quota_filled)
                }
                return null
            }
            540 -> {
                if (response.detail?.promoCode != null) {
                    if (activity != null) {
                        return activity.getString(R.string.promo_code_error_invalid_peruser_limit,
                            response.detail.promoCode.maxPerUserQuota)
                    }
                    return null
                }
                if (response.additionalInfo != null) {
                    if (activity != null) {
                        return activity.getString(R.string.promo_code_error_invalid_peruser_limit,
                            response.additionalInfo.maxPerUserQuota)
                    }
                    return null
                }
                return ""
            }
            550 -> {
                if (activity != null) {
                    return activity.getString(R.string.promo_code_error_invalid_poi)
                } else {
                    return null
                }
            }

            560 -> {
                if (response.additionalInfo != null) {
                    val data1 = response.additionalInfo.priceTag
                    if (data1 != null && activity != null) {
                        return activity.getString(R.string.promo_code_error_invalid_amount, data1)
                    }
                }
                return null
            }
            else -> return null
        }
    }


    /**
     * Passes the parameter map, this view model, the activity and the preview view model to
     * PromoCodeCheckCoroutine and runs it on the main dispatcher.
     */
    fun submitPromoCodeMap(activity: Activity?, paramMap: MutableMap<String, String?>, previewViewModel: PaymentPreviewViewModel?) {
        if(promoCode.value == null) {
            if(activity != null) {
                activity.setResult(RESULT_OK, Intent())
                activity.finish()
            }
            return
        }
        CoroutineScope(Dispatchers.Main + job).launch {
            PromoCodeCheckCoroutine(paramMap, this@AddPromoCodeViewModel,activity,
                previewViewModel).run()
        }
    }

    /**
     * Forwards all billing arguments unchanged to handleRedeemResult inside a main-thread child of
     * job; the null-code guard is the same as in the other submit methods.
     */
    fun submitPromoCodeWithBilling(activity: Activity?, type: Int,
                                   paymentType: Int,
                                   sessionId: String?,
                                   body: String?,
                                   orderId: String?,
                                   mThirdPartyRewards: Boolean?,
                                   previewViewModel: PaymentPreviewViewModel?,
                                   billPrice: TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel?,
                                   tableNumber: String?) {
        if(promoCode.value == null) {
            if(activity != null) {
                activity.setResult(RESULT_OK, Intent())
                activity.finish()
            }
            return
        }
        CoroutineScope(Dispatchers.Main + job).launch {
            handleRedeemResult(orderId,
                mThirdPartyRewards,
                this@AddPromoCodeViewModel, activity,
                previewViewModel,
                type,
                paymentType,
                body,
                sessionId,
                billPrice,
                tableNumber)
        }
    }

    /**
     * Marks the code as applied on the activity-scoped PaymentMethodsViewModel, then returns to
     * the screen under the top of the fragment's child back stack.
     */
    internal fun popToPaymentMethods() {
        // Throws ClassCastException if fragment is null or another type; the success path in
        // submitPromoCodeRequest checks the type before calling this.
        val fragment = this.fragment as PaymentMethodsFragment
        fragment.let {
            // An empty code leaves promoCodeApplied untouched; only a non-empty code sets it to
            // true.
            if(promoCode.value != null && promoCode.value!!.isNotEmpty()) {
                ViewModelProvider(it.activity!!).get(PaymentMethodsViewModel::class.java).promoCodeApplied.value = true
            }
            if(it.childFragmentManager.backStackEntryCount >= 2) {
                // Reads the entry just below the top. Example: with 3 entries it reads index 1,
                // and if that is named "PopupPaymentMethodsFragment" the payment popup is toggled.
                // Any other name, or fewer than 2 entries, shows the reward list with the same
                // arguments.
                when (it.childFragmentManager.getBackStackEntryAt(it.childFragmentManager.backStackEntryCount - 2)
                    .name) {
                    "PopupPaymentMethodsFragment" -> {
                        it.togglePaymentPopup()
                    }

                    "RewardListFragment" -> {
                        it.showRewardList(null, false, true)
                    }

                    else -> {
                        it.showRewardList(null, false, true)
                    }
                }
            }else {
                it.showRewardList(null, false, true)
            }

        }
    }

    /**
     * Submits the promo code. On success the payment methods screen is updated and shown again,
     * on failure an error message is shown.
     */
    fun submitPromoCodeRequest(
            activity: Activity?,
            code: String,
            pOIId: Int, paymentType: Int,
            itemCheckoutMode: Int?,
            mpgsModel: MpgsModel?,
            previewViewModel: PaymentPreviewViewModel?
    ) {
        // Same null-code guard as the other submit methods; an empty string still reaches the
        // server.
        if(promoCode.value == null) {
            if(activity != null) {
                activity.setResult(RESULT_OK, Intent())
                activity.finish()
            }
            return
        }
        CoroutineScope(Dispatchers.Main + job).launch {
            try {
                // Hides the content and clears the previous status before the request, so stale
                // errors are not shown while loading.
                contentVisibility.value = View.GONE
                loading.value = true
                responseCode.value = null
                // The request runs on ioContext; the result is handled back on the main
                // dispatcher, where LiveData can be set directly.
                val response = withContext(ioContext) {
                    PaymentOptionsRequestCoroutine(activity,
                        this@AddPromoCodeViewModel,
                        code,
                        pOIId).run()
                }
                // A null response sets no error and leaves the content hidden; only the finally
                // block runs.
                if(response != null) {
                    if (response.isSuccessful) {
                        val data = response.body()

                        // Success with a null body, a null activity or a fragment of another type
                        // changes nothing more, and the content stays hidden.
                        if (data != null && activity != null) {
                            if (fragment is PaymentMethodsFragment) {
                                previewViewModel?.updatePromoCode(promoCode.value)
                                (fragment as PaymentMethodsFragment).applyPromoCode(promoCode.value, true)
                                popToPaymentMethods()
                            }
                        }
                    } else {
                        // The message is chosen from the status just stored: -1 and 504 get
                        // network and timeout texts, 417 is parsed for a reason code, and any
                        // other status gets the generic invalid-code text.
                        responseCode.value = response.code()
                        errorMessage.value = when (responseCode.value) {
                            -1 -> activity?.getString(R.string.empty_network_unavailable_message)
                            504 -> activity?.getString(R.string.alert_request_timeout)
                            417 -> {
                                val gson = Gson()
                                val type = CheckoutPaymentInfoModel::class.java
                                // The 417 error body is read as a CheckoutPaymentInfoModel; a
                                // parse failure is thrown to the catch block below, and a null
                                // result leaves errorMessage null.
                                val mApiErrorModel: CheckoutPaymentInfoModel? =
                                    gson.fromJson(response.errorBody()?.charStream(), type)
                                if (mApiErrorModel != null) {
                                    when (mApiErrorModel.reasonCode) {
                                        500, 510 -> activity?.getString(R.string.promo_code_invalid_reselect)
                                        520 -> activity?.getString(R.string.promo_code_error_invalid_service)
                                        530 -> activity?.getString(R.string.promo_code_error_quota_filled)
                                        // Uses detail.promoCode.maxPerUserQuota when present, else
                                        // additionalInfo.maxQuotaPerHead, else an empty message.
                                        540 -> {
                                            if (mApiErrorModel.detail != null && mApiErrorModel.detail?.promoCode != null) {
                                                activity?.getString(R.string.promo_code_error_invalid_peruser_limit,
                                                    mApiErrorModel.detail?.promoCode?.maxPerUserQuota)
                                            } else if (mApiErrorModel.additionalInfo != null) {
                                                activity?.getString(R.string.promo_code_error_invalid_peruser_limit,
                                                    mApiErrorModel.additionalInfo?.maxQuotaPerHead)
                                            } else {
                                                ""
                                            }
                                        }
                                        550 -> activity?.getString(R.string.promo_code_error_invalid_poi)

                                        // Prefers the minimum amount from detail.promoCode,
                                        // prefixed with the currency unit for pOIId; without it
                                        // the message falls back to additionalInfo.priceTag, and
                                        // with neither errorMessage becomes null.
                                        560 -> {
                                            val min =
                                                mApiErrorModel.detail?.promoCode?.minimumAmount

                                            if (min != null) {
                                                activity?.let {
                                                    it.getString(R.string.promo_code_error_invalid_amount,
                                                        RegionManager.getInstance(it).getCurrencyUnit(pOIId) + FormatUtils.formatDecimalAuto(min))
                                                }
                                            } else {
                                                if (mApiErrorModel.additionalInfo != null) {
                                                    val data1 = mApiErrorModel.additionalInfo.priceTag

                                                    if (data1 != null) {
                                                        activity?.getString(R.string.promo_code_error_invalid_amount,
                                                            data1)
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            }
                                        }

                                        else -> activity?.getString(R.string.promo_code_error_invalid)

                                    }
                                } else {
                                    null
                                }
                            }
                            else -> activity?.getString(R.string.promo_code_error_invalid)
                        }
                        // Shows the content again so the error can be seen next to the input.
                        contentVisibility.value = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged. A network failure shows the network message, anything
                // else, including a Gson parse failure, a generic invalid code message.
                Log.e("Error on adding promo code", e)
                errorMessage.value = activity?.getString(
                    if (e is IOException) R.string.empty_network_unavailable_message else R.string.promo_code_error_invalid)
                contentVisibility.value = View.VISIBLE
            } finally {
                // Runs on every path, including a null response and exceptions, so the loading
                // state is always cleared.
                loading.value = false
            }
        }
    }

    /**
     * Cancels the shared job, which stops every coroutine launched by the submit methods.
     */
    public override fun onCleared() {
        super.onCleared()
        // The context holds only a dispatcher and a name, so cancelling its children acts only on
        // a Job it contains.
        ioContext.cancelChildren()
        job.cancel()
    }

    companion object {
        /**
         * Initial value of contentVisibility, so the content starts hidden until a code is
         * applied.
         */
        const val DEFAULT_VISIBILITY = View.GONE
    }
}
