/*
 * Shows a payment page in a web view and turns redirects to fixed success and cancel URLs into an
 * activity result. newInstance packs the launch values into arguments, and onViewCreated reads
 * them back and sets the URL before calling the base implementation. shouldOverrideUrlLoading
 * checks each navigation. On success it finishes at once, and on cancel it first shows a prompt.
 * Both paths return RESULT_OK with a PAYMENT_SUCCESS boolean.
 */
package com.norvitix.android.ui.activity.webpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.CommonWebViewFragment
import com.belritec.util.Log

class WebPaymentFragment : CommonWebViewFragment() {

    companion object {

        const val PAYMENT_SUCCESS = "PAYMENT_SUCCESS"

        /**
         * Null values are left out of the bundle. A later read then gives 0 for a missing gateway
         * and null for a missing string.
         */
        fun newInstance(url: String?, gateway: Int?, transactionId: String?): WebPaymentFragment{
            val args = Bundle()

            url?.let {
                args.putString(WebPaymentActivity.ARG_URL, url)
            }

            gateway?.let {
                args.putInt(WebPaymentActivity.ARG_GATEWAY, gateway)
            }

            transactionId?.let {
                args.putString(WebPaymentActivity.ARG_TRANSACTION_ID, transactionId)
            }

            val fragment = WebPaymentFragment()

            fragment.arguments = args

            return fragment
        }
    }

    private var transactionId: String? = null
    private var gateway: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val args = arguments

        setUrl(args?.getString(WebPaymentActivity.ARG_URL))
        gateway = args?.getInt(WebPaymentActivity.ARG_GATEWAY)
        transactionId = args?.getString(WebPaymentActivity.ARG_TRANSACTION_ID)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns true so the web view does not load either marker URL, and false so every other URL
     * loads normally. Matching uses contains, so a marker followed by a query string still
     * matches.
     */
    public override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

        if (url?.contains(WebPaymentActivity.SUCCESS_URL) == true){

            Log.d("url: $url")

            finishWithResult(true)

        } else if (url?.contains(WebPaymentActivity.CANCEL_URL) == true){

            Log.d("url: $url")

            showPromptDialog(getString(R.string.empty_api_error_title), getString(R.string.confirm), View.OnClickListener {

                finishWithResult(false)

            }, -1)

        } else
            return false

        return true
    }

    private fun finishWithResult(success: Boolean){

        val intent = Intent()

        intent.putExtra(PAYMENT_SUCCESS, success)
        intent.putExtras(Bundle())

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    public override fun isNavigationEnabled(): Boolean {
        return false
    }
}
