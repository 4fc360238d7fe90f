/*
 * Answers payment requests by opening the QuickSearchActivity screen for four request types:
 * payment ID, order ID, order string and cashier URL. Other types do nothing, and neither branch
 * calls the callback, so no PaymentResult is delivered from here.
 */
package com.alipay.iap.android.mpsuite

import android.content.Intent
import com.alibaba.griver.base.common.env.GriverEnv
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.acl.payment.PaymentRequest
import com.alipay.iap.android.wallet.acl.payment.PaymentResult
import com.alipay.iap.android.wallet.acl.payment.PaymentService
import com.alipay.iap.android.wallet.acl.payment.PaymentType
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity

class PaymentServiceImpl : PaymentService {
    override fun pay(paymentRequest: PaymentRequest, apiContext: APIContext, callback: Callback<PaymentResult>) {
        when(paymentRequest.type) {
            PaymentType.PAYMENT_ID, PaymentType.ORDER_ID, PaymentType.ORDER_STRING, PaymentType.CASHIER_URL -> {
                val intent = Intent(GriverEnv.getApplicationContext(), QuickSearchActivity::class.java)
                // The intent is started from the current top activity, and when none is available
                // nothing is launched.
                val curActivity = GriverEnv.getTopActivity().get()
                curActivity?.startActivity(intent)
            }
            else -> {

            }
        }
    }

}
