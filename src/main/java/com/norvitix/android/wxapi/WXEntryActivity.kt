/*
 * Launches a WeChat Mini Program from payment data passed in the intent, shows a waiting dialog,
 * and returns the payment search id to the caller as RESULT_OK. initView reads the extras and the
 * restored state. On first start it posts launchMiniProgram, which builds the API, sends the
 * request and sets resultSent. After recreation it only rebuilds the API, so that WeChat's
 * callback arriving through onNewIntent can reach onResp. The activity calls finish only inside
 * finishWithResult, whether the trigger is onResp, a dialog button or the dialog's dismiss
 * callback.
 */
package com.norvitix.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.WechatPayData
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Activity for launching a Wechat Mini Program for payment,
 * and finishing with the payment search id once Wechat App calls back [onResp].
 */
class WXEntryActivity : NorviTixSuperActivity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null
    /**
     * Saved across recreation. Once true, a restored activity does not send the request again, and
     * onResp is allowed to finish.
     */
    private var resultSent: Boolean = false
    private var wechatPayData : WechatPayData? = null
    private var paymentSearchId : String? = null

    override fun initView(savedInstanceState: Bundle?) {
        wechatPayData = intent?.getParcelableExtra(WECHAT_PAY_DATA_KEY)
        paymentSearchId = intent?.getStringExtra(PAYMENT_SEARCH_ID_KEY)

        resultSent = savedInstanceState?.getBoolean(RESULT_SENT_KEY) ?: false

        // With either value missing it finishes at once, and the result intent carries no search
        // id if paymentSearchId is null.
        if (wechatPayData == null || paymentSearchId == null) {
            finishWithResult()
            return
        }

        if (!resultSent) {
            showWaitingDialog()
            // Posting to the main looper runs the launch only after initView has returned.
            Handler(Looper.getMainLooper()).post { launchMiniProgram() }
        } else {
            showWaitingDialog()
            // Only the API is recreated here so that callbacks can be routed to onResp. No new
            // request is sent.
            wxApi = WXAPIFactory.createWXAPI(this, wechatPayData?.appId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(RESULT_SENT_KEY, resultSent)
    }

    private fun launchMiniProgram() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, wechatPayData?.appId)
        }
        wxApi?.handleIntent(intent, this)

        val request = WXLaunchMiniProgram.Req().apply {
            userName = wechatPayData?.userName
            path = "${wechatPayData?.path}?${wechatPayData?.query}"
            // Only 0, 1 and 2 are valid mini program types; anything else falls back to 0
            miniprogramType =
                wechatPayData?.envVersion.takeIf { it in 0..2 } ?: 0
        }
        wxApi?.sendReq(request)
        // Set right after sendReq, whatever it returned, so from now on onResp finishes the
        // activity.
        resultSent = true
    }

    private fun finishWithResult() {
        // This guard stops a second finish and setResult when several callbacks fire, for example
        // a button click followed by the dismiss callback.
        if (!isFinishing) {
            val result = Intent()
            paymentSearchId?.let { result.putExtra(PAYMENT_SEARCH_ID_KEY, it) }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The SDK reads WeChat's callback from the new intent and calls onResp or onReq on this
        // handler. Nothing happens while wxApi is still null.
        wxApi?.handleIntent(this.intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    /**
     * When user came back to app from the Wechat Mini Program,
     * we close the payment waiting dialog.
     */
    override fun onResp(baseResp: BaseResp) {
        // When user came back to app from the Wechat Mini Program, we close the payment waiting dialog
        if (resultSent) {
            // Responses that arrive before the request was sent are ignored.
            finishWithResult()
        }
    }

    private fun showWaitingDialog() {
        // An existing dialog under this tag, such as one restored with the activity, gets its
        // listeners and callbacks bound to this instance instead of a second dialog being shown.
        val existing = supportFragmentManager.findFragmentByTag(WAITING_DIALOG_TAG)
        if (existing != null) {
            (existing as? CommonConfirmDialogFragment)?.apply {
                setClickAnywhereToDismiss(true)
                setClickBlocked(false)
                setPositiveClickListener { onConfirmPaymentClick(it) }
                setNegativeClickListener { onCancelPaymentClick(it) }
                setDismissCallback { finishWithResult() }
            }
            return
        }
        val fragment = CommonConfirmDialogFragment()
        // The back press cannot dismiss it, so leaving goes through the buttons or the dismiss
        // callback.
        fragment.isCancelable = false
        val bundle = Bundle().apply {
            putString("message",
                getString(R.string.payment_bocpay_payment_in_progress))
            putString("positiveBtnString",
                getString(R.string.payment_bocpay_payment_in_progress_confirmpayment))
            putString("negativeBtnString",
                getString(R.string.payment_bocpay_payment_in_progress_cancelpayment))
        }
        fragment.arguments = bundle
        fragment.setClickAnywhereToDismiss(true)
        fragment.setClickBlocked(false)
        fragment.setPositiveClickListener { onConfirmPaymentClick(it) }
        fragment.setNegativeClickListener { onCancelPaymentClick(it) }
        fragment.setDismissCallback {
            finishWithResult()
        }
        fragment.show(supportFragmentManager, WAITING_DIALOG_TAG)
    }

    /**
     * Confirm and cancel both finish with RESULT_OK and the same extras, so the result does not
     * show which one was pressed.
     */
    private fun onConfirmPaymentClick(v: View) {
        finishWithResult()
    }

    private fun onCancelPaymentClick(v: View) {
        finishWithResult()
    }

    companion object {
        private const val WAITING_DIALOG_TAG = "TAG_WAITING_DIALOG"
        private const val RESULT_SENT_KEY = "STATE_RESULT_SENT"

        /**
         * Public so callers can put the search id and payment data into the launch intent and read
         * the id back from the result.
         */
        const val PAYMENT_SEARCH_ID_KEY = "ARG_PAYMENT_SEARCH_ID"
        const val WECHAT_PAY_DATA_KEY = "ARG_WECHAT_PAY_DATA"
        const val LIMIT = 8
    }
}
