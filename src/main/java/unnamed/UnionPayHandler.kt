/*
 * Starts a UnionPay payment through UPPayAssistEx and keeps the trade number as the pending
 * payment until clearPayment resets it. Before launch, the calling fragment is registered for
 * REQUEST_CODE results when it has a host activity.
 */
package unnamed

import android.content.Context
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.unionpay.UPPayAssistEx

class UnionPayHandler : UnionPayLauncher {
    var tradeNumber: String? = null

    override fun startPayment(
        activity: Context,
        tradeNumber: String,
        fragment: NorviTixSuperFragment
    ) {
        // This is stored before the launch, so hasPendingPayment returns true from here until
        // clearPayment runs, even if the launch itself fails.
        this.tradeNumber = tradeNumber

        // The fragment is registered for REQUEST_CODE results only when attached to an
        // NorviTixSuperActivity. Otherwise the payment still starts, with no registered result
        // fragment.
        if (fragment.norviTixSuperActivity != null) {
            fragment.norviTixSuperActivity?.addPendingActivityResultFragment(
                fragment,
                REQUEST_CODE
            )
        }
        // Passes null for both middle arguments and always uses the mode constant PAY_CODE_00.
        // isAvailable is not checked first.
        UPPayAssistEx.startPay(
            activity,
            null,
            null,
            tradeNumber,
            PAY_CODE_00
        )
    }

    override fun clearPayment() {
        tradeNumber = null
    }

    override fun hasPendingPayment(): Boolean {
        return this.tradeNumber != null
    }

    /**
     * Delegates to the SDK's wallet-installed check.
     */
    override fun isAvailable(context: Context): Boolean {
        return UPPayAssistEx.checkWalletInstalled(context)
    }

    companion object {
        /**
         * This is the request code under which startPayment registers the fragment for activity
         * results.
         */
        const val REQUEST_CODE = 10
        @JvmField
        val FRAGMENT_CODE = 8
        private const val PAY_CODE_00 = "00"
        private const val PAY_CODE_01 = "01"
    }
}
