/*
 * Builds Google Pay API 2.0 JSON requests for card payments tokenized through the mpgs gateway,
 * sends them through a production PaymentsClient and reports the outcome to a registered listener.
 * initClient must run before checkReadyToPay or startPayment, or those calls do nothing.
 * applyParameter and applyCardTypes set the card networks, auth methods, currency and country that
 * the request builders read, and the builders use the default fields when these are null.
 * startPayment saves the request code, and onActivityResult uses it to match results and send OK,
 * cancel or error outcomes to the callback set by registerListener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.norvitix.android.network.models.GooglePayParameter
import com.norvitix.android.network.models.PaymentCardType
import com.belritec.util.Log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MpgsGooglePayHandler : GooglePayHandler() {

    /**
     * Defaults that baseCardPaymentMethod and transactionInfo use whenever the matching nullable
     * field below is null.
     */
    val defaultCardNetworks = JSONArray(listOf("AMEX", "MASTERCARD", "VISA"))
    val defaultAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))
    val defaultCountryCode = "HK"
    val defaultCurrency = "HKD"
    /**
     * readyToPayRequest and paymentDataRequest both put their keys into this one object and return
     * it, so keys from an earlier call stay in it unless a later call overwrites them.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * Set by startPayment and compared in onActivityResult, so results carrying any other request
     * code are not handled here.
     */
    var requestCode: Int? = null

    var paymentsClient: PaymentsClient? = null

    var callback: PaymentResultCallback? = null

    var cardNetworks: JSONArray? = null
    var cardAuthMethods: JSONArray? = null
    var currency: String? = null
    var countryCode: String? = null

    override fun initClient(context: Context) {
        paymentsClient = Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
    }

    /**
     * Returns without calling callback when initClient has not run or no request can be built.
     * Otherwise callback gets the task's Boolean result, or false when getResult throws
     * ApiException.
     */
    override fun checkReadyToPay(callback: ((Boolean) -> Unit)?) {
        (paymentsClient ?: run {
            Log.d("PaymentClient not init")
            return
        }).apply {
            isReadyToPay(
                IsReadyToPayRequest.fromJson(
                    (readyToPayRequest() ?: return).toString()
                ) ?: return

            ).addOnCompleteListener { task ->
                try {
                    callback?.invoke(
                        task.getResult(ApiException::class.java)
                    )
                } catch (exception: ApiException) {
                    Log.w("isReadyToPay failed", exception)
                    callback?.invoke(false)
                }
            }
        }
    }

    override fun readyToPayRequest(): JSONObject? {

        return try {
            baseRequest.put("allowedPaymentMethods", JSONArray()
                .put(baseCardPaymentMethod())
            )
            baseRequest

        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Adds the tokenization block to the card entry from baseCardPaymentMethod. The ready-to-pay
     * request uses the base entry without this block.
     */
    override fun cardPaymentMethod(gatewayId: String): JSONObject {
        return baseCardPaymentMethod().apply {
            put(
                "tokenizationSpecification",
                tokenizationSpecification(gatewayId)
            )
        }
    }

    override fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            val parameters = JSONObject().apply {
                put("allowedAuthMethods", cardAuthMethods ?: defaultAuthMethods)
                put("allowedCardNetworks", cardNetworks ?: defaultCardNetworks)
                val billingAddressRequired = false
                put("billingAddressRequired", billingAddressRequired)
            }

            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    /**
     * The gateway name is always mpgs, and the argument is sent as gatewayMerchantId.
     */
    override fun tokenizationSpecification(gateway: String): JSONObject {
        val tokenizationSpec = JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put(
                "parameters", JSONObject(
                    mapOf(
                        "gateway" to "mpgs",
                        "gatewayMerchantId" to gateway
                    )
                )
            )
        }

        return tokenizationSpec
    }

    override fun paymentDataRequest(
        amount: String,
        gatewayConfiguration: GooglePayParameter,
        gatewayId: String
    ): JSONObject? {
        return try {
            baseRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(gatewayId)))
            baseRequest.put("transactionInfo", transactionInfo(amount))
            baseRequest.put("merchantInfo", merchantInfo(gatewayConfiguration))
            baseRequest
        } catch (e: JSONException) {
            null
        }
    }

    override fun transactionInfo(amount: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", amount)
            put("totalPriceStatus", "FINAL")
            put("countryCode", countryCode ?: defaultCountryCode)
            put("currencyCode", currency ?: defaultCurrency)
        }
    }

    override fun merchantInfo(gatewayConfiguration: GooglePayParameter): JSONObject {
        val merchantInfo = JSONObject().apply {
            put("merchantName", gatewayConfiguration.merchantName)
            put("merchantId", gatewayConfiguration.merchantIdentifier)
        }

        return merchantInfo
    }

    override fun startPayment(
        amount: String,
        gatewayConfiguration: GooglePayParameter,
        payment: String,
        activity: Activity,
        requestCode: Int
    ) {
        // The payment argument is used as the gateway merchant id. When paymentsClient is null,
        // only requestCode is stored and no payment sheet opens.
        paymentDataRequest(amount, gatewayConfiguration, payment).apply {
            PaymentDataRequest.fromJson(this.toString()).apply {
                this@MpgsGooglePayHandler.requestCode = requestCode
                paymentsClient?.run {
                    AutoResolveHelper.resolveTask(
                        loadPaymentData(this@apply), activity, requestCode
                    )
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Returns false when no listener is registered or when the code differs from the one saved
        // by startPayment. For a matching code, it returns true even when resultCode is none of
        // the three handled values and no callback runs.
        callback ?: return false
        if (requestCode != this.requestCode) {
            return false
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                try {
                    // A null intent or null payment data throws here and is caught, so onError
                    // gets RESULT_INTERNAL_ERROR, which registerListener turns into
                    // onGooglePayError(true, message).
                    val paymentData = PaymentData.getFromIntent(data!!)
                    val paymentJson = JSONObject(paymentData!!.toJson())
                    callback?.onPaymentData(paymentJson)
                } catch (e: Exception) {
                    callback?.onError(Status.RESULT_INTERNAL_ERROR)
                }
            }
            Activity.RESULT_CANCELED -> {
                callback?.onCancelled()
            }
            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                callback?.onError(status)
            }
        }
        return true
    }

    override fun registerListener(callback: GooglePayCallback) {
        // Wraps the listener. onGooglePayError gets true only for the internal-error status. A
        // status read from an AutoResolveHelper error gets false.
        this.callback = object : PaymentResultCallback {
            override fun onPaymentData(paymentData: JSONObject) {
                callback.onGooglePaySuccess(paymentData)
            }

            override fun onCancelled() {
                callback.onGooglePayCancelled()
            }

            override fun onError(status: Status?) {
                callback.onGooglePayError(status == Status.RESULT_INTERNAL_ERROR, status?.statusMessage)
            }
        }
    }

    /**
     * Clears only the listener and the card networks. Auth methods, currency and country keep the
     * values from the last applyParameter call.
     */
    override fun reset() {
        callback = null
        cardNetworks = null
    }

    /**
     * Codes whose PaymentCardType has no googlePayName are dropped, and a null array sets null so
     * the default networks apply. For example, three codes where one has no name produce a
     * two-entry array.
     */
    override fun applyCardTypes(cardNetworks: IntArray?) {
        this.cardNetworks =
            cardNetworks?.map(PaymentCardType.Companion::fromCode)?.mapNotNull {
                it.googlePayName
            }?.let { JSONArray(it) }
    }

    override fun applyParameter(gatewayConfiguration: GooglePayParameter?) {
        cardAuthMethods = gatewayConfiguration?.allowedCardAuthMethods?.let { JSONArray(it) }

        // A null or empty list keeps the networks already set by applyCardTypes or an earlier
        // call. The other three fields are always replaced and can become null, which makes the
        // builders use the defaults.
        val cardNetworks = gatewayConfiguration?.allowedCardNetworks
        if (!cardNetworks.isNullOrEmpty()) {

            this.cardNetworks = JSONArray(gatewayConfiguration?.allowedCardNetworks)
        }

        currency = gatewayConfiguration?.currency
        countryCode = gatewayConfiguration?.countryCode
    }
}
