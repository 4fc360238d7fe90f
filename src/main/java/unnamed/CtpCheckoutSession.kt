/*
 * Holds process-wide state for a single checkout run in a web view. startCheckout records the
 * caller's reference and opens the gateway's checkout URL for a result. Callback URLs are then
 * passed to updateFromCallbackUrl, which copies only non-empty query values into the fields. reset
 * clears the in-progress flag and every stored value before the next checkout.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.belritec.util.Log

object CtpCheckoutSession {
    var isInProgress: Boolean = false
    var checkoutReference: String? = null
    var correlationId: String? = null
    var merchantTransactionId: String? = null
    var flowId: String? = null
    var panLastFour: String? = null

    /** Stores the non-empty session values found in the query of a callback URL. */
    fun updateFromCallbackUrl(url: String) {
        val params = getQueryParameters(url)
        // Empty or absent values keep what was stored before, so "?flowId=&panLastFour=1234"
        // changes only panLastFour.
        params["correlationId"]?.takeIf { it.isNotEmpty() }?.let { correlationId = it }
        params["merchantTransactionId"]?.takeIf { it.isNotEmpty() }?.let { merchantTransactionId = it }
        params["flowId"]?.takeIf { it.isNotEmpty() }?.let { flowId = it }
        params["panLastFour"]?.takeIf { it.isNotEmpty() }?.let { panLastFour = it }
    }

    fun getQueryParameters(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        val params: MutableMap<String, String> = LinkedHashMap()
        for (name in uri.queryParameterNames) {
            // A name with no value maps to "". The LinkedHashMap keeps the URL's parameter order.
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }

    @JvmStatic
    fun startCheckout(model: GatewayModel, checkoutReference: String?, fragment: Fragment, requestCode: Int) {
        // The reference is stored before the web view starts. isInProgress is left unchanged here.
        this.checkoutReference = checkoutReference
        WebViewLauncher.startForResult(fragment, model.paymentCheckoutUrl, null, requestCode,
            WebViewActivity.WebViewType.CTP)
    }

    @JvmStatic
    fun reset() {
        isInProgress = false
        // The flag is cleared first, and then all five session values are cleared.
        clear()
    }

    private fun clear() {
        Log.d("WTF:FLust")
        checkoutReference = null
        correlationId = null
        merchantTransactionId = null
        flowId = null
        panLastFour = null
    }
}
