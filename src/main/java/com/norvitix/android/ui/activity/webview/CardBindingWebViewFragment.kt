/*
 * Watches a card-binding web flow for redirects to fixed success and fail URLs and ends the
 * hosting activity with the outcome. On success it reads the card id and card type from the
 * redirect's query string. On failure it shows a prompt first. The result always carries
 * RESULT_OK, and isBindSuccess tells the two cases apart.
 */
package com.norvitix.android.ui.activity.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.norvitix.android.R
import com.belritec.util.Log

class CardBindingWebViewFragment : CommonWebViewFragment() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

        if (url?.contains("https://localhost/cardBinding/success") == true) {

            val uri = Uri.parse(url)

            var userCreditCardId: String? = null
            var cardType: Int? = null

            // A non-numeric cardType makes toInt throw, and the error is logged. The card id, read
            // first, is kept, and cardType stays null.
            try {
                userCreditCardId = uri.getQueryParameter("userCreditCardId")
                uri.getQueryParameter("cardType")?.let { cardType = it.toInt() }
            } catch (e: Exception) {
                Log.e("error", e)
            }

            finishWithResult(userCreditCardId, cardType, true)

        } else if (url?.contains("https://localhost/cardBinding/fail") == true) {

            showPromptDialog(getString(R.string.empty_api_error_title), getString(R.string.confirm), View.OnClickListener {

                finishWithResult(null, null, false)

            }, -1)

        } else
            return false

        return true
    }

    /**
     * A null id or type is left out of the extras, so the receiver finds no value under those
     * keys.
     */
    private fun finishWithResult(userCreditCardId: String?, cardType: Int?, success: Boolean) {

        val intent = Intent()

        intent.putExtra("isBindSuccess", success)
        val bundle = Bundle()

        userCreditCardId?.let {
            bundle.putString("userCreditCardId", userCreditCardId)
        }

        cardType?.let {
            bundle.putInt("cardType", cardType)
        }

        intent.putExtras(bundle)

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun isNavigationEnabled(): Boolean {
        return false
    }
}
