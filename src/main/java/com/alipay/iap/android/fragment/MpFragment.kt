/*
 * Receives the result of a QR scan started through the zxing IntentIntegrator and passes it to a
 * registered callback as a ScannerResult. A caller must set the callback before starting the scan
 * against this fragment, because the result arrives later in onActivityResult. A successful read
 * gives a result carrying the scanned text. An OK result with nothing parsed gives error 1000, and
 * any other result code gives error 1001. Activity results with other request codes go to the
 * superclass.
 */
package com.alipay.iap.android.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.acl.base.ResultError
import com.alipay.iap.android.wallet.foundation.code.ScannerResult
import com.google.zxing.integration.android.IntentIntegrator
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

class MpFragment : NorviTixSuperFragment() {
    private var callback: Callback<ScannerResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the callback field across configuration changes, so a scan
        // result that arrives after a rotation can still reach it.
        retainInstance = true
    }

    fun setCallback(callback: Callback<ScannerResult>?) {
        this.callback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                // A null parse result, or null contents on an OK result, is reported as error 1000
                // rather than as an empty scan.
                if (result != null && result.contents != null) {
                    val scanResult = ScannerResult(result.contents)
                    // With no callback set, every branch drops the result silently.
                    callback?.result(scanResult)
                } else {
                    callback?.result(ScannerResult(null).apply {
                        resultError = ResultError(1000, "Scan Error")
                    })
                }
            } else {
                callback?.result(ScannerResult(null).apply {
                    resultError = ResultError(1001, "User Cancelled")
                })
            }
            // Returning here keeps scan results from also going to the superclass handler.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_mp_sdk
    }

    override fun initView() {
    }

    override fun loadData() {
    }
}
