/*
 * Handles the result of a card-binding request made for EditCreditCardActivity and decides what
 * that activity shows next. A success that carries a URL adds a CardBindingWebViewFragment over
 * the container and records it as the activity's currentFragment. A success without a URL, or any
 * failure, shows an error prompt. Neither path does anything once the activity is finishing, so no
 * transaction or dialog starts on an activity that is being torn down.
 */
package com.norvitix.android.ui.activity.member.payment

import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.WebViewBindCreditCardData
import com.norvitix.android.ui.activity.webview.CardBindingWebViewFragment

class CardBindResponseHandler(private val activity: EditCreditCardActivity) : IResponseHandler<WebViewBindCreditCardData> {
    override fun onSuccess(requestId: Int, statusCode: Int, responseBodyBytes: ByteArray?, customData: WebViewBindCreditCardData?) {
        handleSuccess(requestId, statusCode, responseBodyBytes, customData as WebViewBindCreditCardData?)
    }

    override fun onFailure(requestId: Int, statusCode: Int, headersError: Exception?, responseBodyBytes: WebViewBindCreditCardData?) {
        handleFailure(requestId, statusCode, headersError, responseBodyBytes as WebViewBindCreditCardData?)
    }

    fun handleSuccess(requestId: Int, statusCode: Int, responseBodyBytes: ByteArray?, data: WebViewBindCreditCardData?) {
        if (!activity.isFinishing) {
            val url = data?.url
            if (url != null) {

                val cardBindingWebViewFragment = CardBindingWebViewFragment()
                activity.currentFragment = cardBindingWebViewFragment
                // The web fragment gets the same extras the activity was launched with.
                cardBindingWebViewFragment.arguments = activity.getIntent().extras
                cardBindingWebViewFragment.setUrl(url)
                // add() rather than replace() puts the web fragment on top of whatever the
                // container already holds.
                activity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, cardBindingWebViewFragment)
                        .commit()
            } else {
                showErrorDialog()
            }
        }
    }

    fun handleFailure(requestId: Int, statusCode: Int, headersError: Exception?, data: WebViewBindCreditCardData?) {
        if (!activity.isFinishing) {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // The lambda calls onBackPressed, so after the error prompt the user leaves this screen
        // instead of staying on an empty one.
        activity.showPromptDialog(-1, null, activity.getString(R.string.empty_api_error_title),
                activity.getString(R.string.confirm), null, {
            activity.onBackPressed()
        }, null, null, false)
    }
}
