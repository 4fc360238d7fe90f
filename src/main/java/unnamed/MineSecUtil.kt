/*
 * Runs card payments through a headless SoftPOS SDK and reports each result to a backend. The
 * companion holds process-wide state: `initialize` checks the OS level and the device, starts the
 * SDK and then calls `checkVersion`, and `isReady` becomes true only when both stages have
 * succeeded. Each instance registers an activity-result launcher on the given activity.
 * `launchTransaction` stores the caller's callback and starts a sale. When the result arrives, it
 * is serialized without the signature image and posted, and the callback is invoked and cleared
 * only after that post settles or cannot be built.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.LoggerUtil
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.utils.minesec.ClientHeadlessImpl
import com.belritec.util.Log
import com.peltero.sdk.headless.HeadlessActivity
import com.peltero.sdk.headless.HeadlessSetup
import com.peltero.sdk.headless.model.WrappedResult
import com.peltero.sdk.headless.model.transaction.Amount
import com.peltero.sdk.headless.model.transaction.CvmSignatureMode
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.TranType
import com.peltero.sdk.headless.model.transaction.Transaction

import java.math.BigDecimal
import java.util.Currency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MineSecUtil(activity: AppCompatActivity) {
    companion object {
        private const val TAG = "MineSecUtil"

        /**
         * Both flags are shared by every instance and are written only inside main-dispatcher
         * coroutines, `sdkInitialized` from the init result and `setupOk` from `checkVersion`.
         */
        private var sdkInitialized = false
        private var setupOk = false

        private fun log(any: Any) {
            Log.d(TAG, any.toString())
        }

        // The staging check has no effect: always enabled
        @JvmStatic
        val isEnabled: Boolean
            get() {
                "googlePlayProdAssetDelivery".contains("staging", true)
                return true
            }

        /**
         * `checkVersion` runs even when init fails, so `setupOk` can be true while
         * `sdkInitialized` is false; this property requires both to be true.
         */
        val isReady: Boolean
            get() = sdkInitialized && setupOk

        /**
         * Returns at once, because the work runs in a new coroutine scope tied to no lifecycle;
         * `isReady` stays false until that coroutine finishes.
         */
        @JvmStatic
        fun initialize(application: Application) {
            if (!isEnabled) return
            CoroutineScope(Dispatchers.Main).launch {
                // Below Android 10, or when the device check fails, neither flag is set, so
                // `isReady` stays false for the life of the process.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !DeviceSecurityUtils.isNotIllegalDevice(
                        application
                    )
                ) {
                    LoggerUtil.log("[MINESEC] init failure: AndroidVersion / SecurityChecker")
                    return@launch
                }

                val res = HeadlessSetup.initSoftPos(
                    application,
                    "ExampleApp-lic_LICENSE_ID_PLACEHOLDER-20240418_015309.license"
                )
                log(res)
                if (res is WrappedResult.Failure) {
                    LoggerUtil.log("[MINESEC] init failure: $res")
                }

                sdkInitialized = res is WrappedResult.Success
                // Reached whether or not init succeeded.
                checkVersion(application)
            }

        }


        /**
         * A stored version equal to the constant marks setup done without calling the SDK.
         * Otherwise `initialSetup` runs, and the version is saved only if no part failed, so a
         * failed setup is attempted again on the next `initialize`.
         */
        @JvmStatic
        private fun checkVersion(context: Context) {
            val appSettings =
                (NorviTixApplication.getInstance(
                        arrayOf<Any>(),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).settings()
            // Raising this value makes `initialSetup` run again on each device whose stored value
            // differs, for example stored "1.0.17" against a new "1.0.18".
            val setupVersion = "1.0.17"

            if (appSettings.setupVersion == setupVersion) {
                setupOk = true
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    val res = HeadlessSetup.initialSetup(context)
                    log(res)
                    // The SDK and terminal results are single values, while the EMV, CAPK and key
                    // results are lists that are checked entry by entry; an empty list contains no
                    // failure.
                    if (res.sdkRes is WrappedResult.Failure
                        || res.emvRes.any { it is WrappedResult.Failure }
                        || res.capkRes.any { it is WrappedResult.Failure }
                        || res.termRes is WrappedResult.Failure
                        || res.keyRes.any { it is WrappedResult.Failure }
                    ) {
                        // 有出現錯誤就唔用下次
                        LoggerUtil.log("[MINESEC] setup failure: $res")
                    } else {
                        appSettings.saveSetupVersion(setupVersion)
                        setupOk = true
                    }
                }
            }

        }
    }

    /**
     * Only one pending transaction is tracked: a second launch before a result arrives replaces
     * this, and the earlier listener is never called.
     */
    private var callback: ResultCallback? = null

    /**
     * `registerForActivityResult` must be called before the activity is started, which is why
     * construction does it. The ids sent with the result come from the callback, not from the
     * arguments given to `launchTransaction`, and become "" when the callback is null.
     */
    private val launcher: ActivityResultLauncher<PoiRequest> =
        activity.registerForActivityResult(HeadlessActivity.contract(ClientHeadlessImpl::class.java)) { result ->
            log(result)
            if (result is WrappedResult.Failure) {
                LoggerUtil.log("[MINESEC] transaction failure: $result")
            }
            uploadResult(
                context = activity,
                paymentTransactionId = callback?.paymentTransactionId,
                internalReferenceId = callback?.internalReferenceId,
                result = result,
                onDone = {
                    callback?.onResult(result)
                    callback = null
                }
            )
        }

    /**
     * Does not check `isReady`. A null `paymentTransactionId` is sent to the SDK as "", and a null
     * signature mode maps to paper.
     */
    fun launchTransaction(
        paymentTransactionId: String?,
        internalReferenceId: String?,
        amount: BigDecimal,
        cartId: String,
        currency: Currency,
        provider: String,
        paymentMethodList: List<String>?,
        cvmSignatureModeParam: String?,
        singlePage: String?,
        callback: ResultCallback?
    ) {
        if (!isEnabled) return
        this.callback = callback
        launcher.launch(
            PoiRequest.ActionNew(
                TranType.SALE,
                Amount(amount, currency),
                paymentTransactionId ?: "",
                singlePage,
                cartId,
                provider,
                internalReferenceId,
                cvmSignatureModeParam.toCvmSignatureMode(),
                paymentMethodList?.map { it.toPaymentMethod() },
                false,
                true
            )
        )
    }

    /**
     * The IO block yields a Retrofit `Call` or null. Back on the main thread, a call is enqueued
     * and both of its outcomes run `onDone`; a null runs `onDone` directly, so the callback fires
     * in every path.
     */
    private fun uploadResult(
        context: Context,
        paymentTransactionId: String?,
        internalReferenceId: String?,
        result: WrappedResult<Transaction>,
        onDone: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {

            withContext(Dispatchers.IO) {
                // If serialization fails, `rawData` becomes null and is posted as an empty string.
                val rawData = runCatching {
                    var rawData = Gson().toJson(result)
                    if (result is WrappedResult.Success) {
                        // remove signature image from payload
                        val test = JSONObject(rawData)
                        // Only a success result has this field removed; a failure is sent exactly
                        // as Gson renders it.
                        test.optJSONObject("value")?.remove("cvmSignatureBase64")
                        rawData = test.toString()
                    }
                    rawData
                }.getOrNull()
                val postData = runCatching {
                    JSONObject().apply {
                        put("paymentTransactionId", paymentTransactionId ?: "")
                        put("internalReferenceId", internalReferenceId ?: "")
                        put("rawData", rawData ?: "")
                    }.toString()
                }.getOrNull()
                // When `postData` is null the body is null, and the `!!` below then throws inside
                // `runCatching`, so no request is made and `onDone` still runs.
                val requestBody = postData?.run {
                    toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                }
                // An exception while building the service, or a null service, leaves no `Call`.
                runCatching {
                    RetrofitModule().createApiService(
                        context,
                        SoftphonePaymentApi::class.java
                    )?.completePayment(requestBody!!)
                }.getOrNull()

            }?.enqueue(object : Callback<String> {
                // Any HTTP status counts as done, and the response body is not read.
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    onDone()
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    onDone()
                }
            }) ?: onDone()
        }
    }

    /**
     * Matching ignores case, so "visa" gives VISA, while null or an unlisted name such as "ABC"
     * gives UNKNOWN.
     */
    private fun String?.toPaymentMethod() = when {
        equals("VISA", true) -> PaymentMethod.VISA
        equals("MASTERCARD", true) -> PaymentMethod.MASTERCARD
        equals("UNIONPAY", true) -> PaymentMethod.UNIONPAY
        equals("AMEX", true) -> PaymentMethod.AMEX
        equals("JCB", true) -> PaymentMethod.JCB
        equals("DISCOVER", true) -> PaymentMethod.DISCOVER
        equals("DINERS", true) -> PaymentMethod.DINERS
        else -> PaymentMethod.UNKNOWN
    }

    /**
     * Only "ELECTRONIC_SIGNATURE", in any case, selects electronic signing; null, "" or any other
     * value selects paper.
     */
    private fun String?.toCvmSignatureMode() =
        when {
            equals("ELECTRONIC_SIGNATURE", true) -> CvmSignatureMode.ELECTRONIC_SIGNATURE
            else -> CvmSignatureMode.SIGN_ON_PAPER
        }

    /**
     * The ids given here are the ones uploaded with the result, so they should match the
     * transaction passed to `launchTransaction`.
     */
    abstract class ResultCallback(
        val paymentTransactionId: String,
        val internalReferenceId: String
    ) {
        abstract fun onResult(result: WrappedResult<Transaction>)
    }
}
