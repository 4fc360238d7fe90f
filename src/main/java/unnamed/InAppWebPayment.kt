package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.norvitix.android.ui.activity.webpayment.WebPaymentActivity

/**
 * A payment page opened inside the app (urlPayment target "InAppWebview"). The payment screens
 * keep it in PaymentMethodsFragment.inAppWebPayment so that, when WebPaymentActivity returns to
 * onActivityResult (REQUEST_CODE 1005), startPaymentAuth and onInAppPaymentCancel can read the
 * order and transaction ids.
 */
class InAppWebPayment(
    val url: String?,
    val orderId: String?,
    val transactionId: Long?
) {
    /**
     * Starts WebPaymentActivity for a result delivered to the fragment's onActivityResult. Does
     * nothing once the fragment is detached.
     */
    fun open(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, WebPaymentActivity::class.java)
        intent.putExtra(WebPaymentActivity.ARG_URL, url)
        intent.putExtra(WebPaymentActivity.ARG_TRANSACTION_ID, transactionId?.toString())
        fragment.startActivityForResult(intent, WebPaymentActivity.REQUEST_CODE)
    }
}
