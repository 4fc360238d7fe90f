package unnamed

import android.app.Activity
import com.norvitix.android.network.models.GooglePayParameter
import org.json.JSONObject

/**
 * A Google Pay client that builds the payment request and starts it (MpgsGooglePayHandler is the
 * one implementation). CreditCardGatewayInteractor.payWithGooglePay drives it; the payment screens
 * set its gateway parameter and the card types a selected card promotion allows.
 */
abstract class GooglePayHandler {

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
