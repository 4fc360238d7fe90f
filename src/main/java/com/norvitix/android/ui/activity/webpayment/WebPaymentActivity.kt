/*
 * Hosts a payment web page. It reads the URL, gateway and transaction id from the launching intent
 * and puts a WebPaymentFragment built from them into the container of the common layout.
 */
package com.norvitix.android.ui.activity.webpayment

import android.os.Bundle
import android.view.WindowManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

class WebPaymentActivity : NorviTixSuperActivity(){

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_GATEWAY = "ARG_GATEWAY"
        const val ARG_TRANSACTION_ID = "ARG_TRANSACTION_ID"
        const val REQUEST_CODE = 1005
        /**
         * The fragment checks whether a loaded URL contains either of these two strings to decide
         * between success and cancellation.
         */
        const val SUCCESS_URL = "https://localhost/payment/success"
        const val CANCEL_URL = "https://localhost/payment/cancel"
    }

    private var transactionId: String? = null

    override fun initView(savedInstanceState: Bundle?) {

        // Keep the payment page out of screenshots and recent-apps previews
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.common_activity)

        val url = intent?.getStringExtra(ARG_URL)
        // A missing gateway extra becomes 0, so the fragment gets a non-null gateway whenever an
        // intent is present.
        val gateway = intent?.getIntExtra(ARG_GATEWAY, 0)
        transactionId = intent?.getStringExtra(ARG_TRANSACTION_ID)

        supportFragmentManager.beginTransaction().replace(R.id.container, WebPaymentFragment.newInstance(url, gateway, transactionId)).commit()
    }

    override fun finish() {
        super.finish()
    }
}
