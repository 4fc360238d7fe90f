package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.norvitix.android.network.models.GooglePayParameter
import org.json.JSONObject

/**
 * A Google Pay client that builds the payment request and starts it (MpgsGooglePayHandler is the
 * one implementation). CreditCardGatewayInteractor.payWithGooglePay drives it; the payment screens
 * set its gateway parameter and the card types a selected card promotion allows.
 */
abstract class GooglePayHandler {

    /** Sets up the Google Pay client for the screen's context. */
    abstract fun initClient(context: Context)

    abstract fun checkReadyToPay(callback: ((Boolean) -> Unit)?)

    abstract fun readyToPayRequest(): JSONObject?

    abstract fun cardPaymentMethod(gatewayId: String): JSONObject

    abstract fun baseCardPaymentMethod(): JSONObject

    abstract fun tokenizationSpecification(gateway: String): JSONObject

    abstract fun transactionInfo(amount: String): JSONObject

    abstract fun merchantInfo(gatewayConfiguration: GooglePayParameter): JSONObject

    /** The Google Pay sheet's result; true when it was this handler's request. */
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** The screen that receives the outcome (paid, cancelled, failed). */
    abstract fun registerListener(callback: GooglePayCallback)

    abstract fun reset()

    /** The request JSON, or null when it cannot be built (then no payment starts). */
    abstract fun paymentDataRequest(
        amount: String,
        gatewayConfiguration: GooglePayParameter,
        gatewayId: String
    ): JSONObject?

    abstract fun startPayment(
        amount: String,
        gatewayConfiguration: GooglePayParameter,
        payment: String,
        activity: Activity,
        requestCode: Int
    )

    /** Card type codes (PaymentCardType ids) the next request allows. */
    abstract fun applyCardTypes(cardNetworks: IntArray?)

    abstract fun applyParameter(gatewayConfiguration: GooglePayParameter?)
}

/** The Google Pay sheet's outcome, as the handler reads it from the activity result. */
interface PaymentResultCallback {
    fun onPaymentData(paymentData: JSONObject)

    fun onCancelled()

    fun onError(status: Status?)
}
