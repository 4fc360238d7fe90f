/*
 * Declares the contract for a Google Pay payment component and keeps one shared handler in its
 * companion. Because swap and current are synchronized on the companion, a handler installed by
 * swap is seen by later current calls from any thread. current returns null until swap has run
 * once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norvitix.android.network.models.GooglePayParameter
import org.json.JSONException
import org.json.JSONObject

abstract class PaymentHandler {
    companion object {
        /**
         * Shared by swap and current; each swap replaces the previous handler outright.
         */
        private var instance: PaymentHandler? = null

        // Stores the given handler and returns the stored instance
        @JvmStatic
        @Synchronized
        fun swap(handler: PaymentHandler): PaymentHandler? {
            instance = handler
            return instance
        }

        @JvmStatic
        @Synchronized
        fun current(): PaymentHandler? {
            return instance
        }
    }

    abstract fun startPayment(merchantId: String, param: GooglePayParameter?, currency: String?, activity: Activity?, reqCode: Int)
    abstract fun initGooglePay()
    abstract fun attach(context: Context?)
    abstract fun setParameter(param: GooglePayParameter?)
    abstract fun setCallback(callback: PaymentCallback?)
    abstract fun setSupportedNetworks(networks: IntArray?)
    abstract fun setReadyListener(callback: ((Boolean) -> Unit)?)
    @Throws(JSONException::class)
    abstract fun getPaymentConfig(): JSONObject?
    @Throws(JSONException::class)
    abstract fun getPaymentConfig(type: String?): JSONObject?
    @Throws(JSONException::class)
    abstract fun parseResult(paymentData: String?): JSONObject?
    abstract fun getPaymentConfig(type: String?, param: GooglePayParameter?, totalPrice: String?): JSONObject?
    @Throws(JSONException::class)
    abstract fun checkPaymentStatus(type: String?): JSONObject?
    abstract fun buildGooglePayRequest(): JSONObject?
    @Throws(JSONException::class)
    abstract fun buildPaymentData(param: GooglePayParameter?): JSONObject?

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Reports the activity result as not handled unless a subclass overrides this.
        return false
    }
}
