/*
 * Launches the 3-D Secure activity with HTML content and turns its activity result into a
 * Gateway3DSecureCallback call, and also defines dotted key paths and values for gateway data. A
 * caller starts the activity with one of the two start methods, then forwards onActivityResult to
 * handleNorviTix3DSecureResult. That method drops results that have no intent or are flagged with
 * SUSPEND_3DS_CALLBACK, and passes the rest to handle3DSecureResult. update3dsInf is one static
 * slot shared by every caller.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.belritec.util.Log
import kotlin.jvm.JvmStatic

/**
 * Starts the 3-D Secure activity and hands its result to a [Gateway3DSecureCallback].
 */
class NorviTixGateway(providedGatewayDomain: String? = null) {

    interface ORGatewayUpdate3dsInterface {
        fun dismissSuspendCallback()
        fun setWebViewHtml(html: String)
        fun showLoading(showLoading: Boolean)
    }

    companion object {

        /**
         * Checked by handle3DSecureResult. It differs from GooglePayHandler's 10001, so each
         * handler claims only its own results.
         */
        const val REQUEST_3D_SECURE = 10000

        const val GATEWAY_MAP_KEY_TOKEN = "sourceOfFunds.token"
        const val GATEWAY_MAP_KEY_TYPE = "sourceOfFunds.type"
        const val GATEWAY_MAP_KEY_3DS_ID = "gatewayResponse.3DSecureID"
        const val GATEWAY_MAP_KEY_3DS_RECOMMENDATION = "response.gatewayRecommendation"
        const val GATEWAY_MAP_KEY_3DS_SUMMARY_STATUS = "3DSecure.summaryStatus"
        const val GATEWAY_MAP_KEY_GATEWAY_RECOMMENDATION = "gatewayRecommendation"
        const val GATEWAY_MAP_KEY_SUMMARY_STATUS = "summaryStatus"
        const val GATEWAY_MAP_KEY_PAYMENT_TOKEN = "sourceOfFunds.provided.card.devicePayment.paymentToken"
        const val GATEWAY_MAP_WALLET_PROVIDER = "order.walletProvider"
        const val GATEWAY_MAP_WALLET_GOOGLE = "GOOGLE_PAY"
        const val GATEWAY_MAY_KEY_CARD_NUMBER = "sourceOfFunds.provided.card.number"
        const val GATEWAY_MAY_KEY_EXP_MONTH = "sourceOfFunds.provided.card.expiry.month"
        const val GATEWAY_MAY_KEY_EXP_YEAR = "sourceOfFunds.provided.card.expiry.year"
        const val GATEWAY_MAY_KEY_CARD_CCV = "sourceOfFunds.provided.card.securityCode"
        const val GATEWAY_MAY_KEY_NAME_ON_CARD = "sourceOfFunds.provided.card.nameOnCard"

        /**
         * Collects the four recommendation and summary-status keys into one list.
         */
        internal val GATEWAY_MAP_KEYS = arrayListOf<String>(
                GATEWAY_MAP_KEY_3DS_RECOMMENDATION,
                GATEWAY_MAP_KEY_3DS_SUMMARY_STATUS,
                GATEWAY_MAP_KEY_SUMMARY_STATUS,
                GATEWAY_MAP_KEY_GATEWAY_RECOMMENDATION)

        const val GATEWAY_VALUE_DO_NOT_PROCESS = "DO_NOT_PROCEED"
        const val GATEWAY_VALUE_AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"
        /**
         * GATEWAY_VALUE_DO_NOT_PROCESS contributes the string DO_NOT_PROCEED to this list.
         */
        internal val GATEWAY_VALUE_FAILED_VALUES = arrayListOf<String>(
                GATEWAY_VALUE_DO_NOT_PROCESS,
                GATEWAY_VALUE_AUTHENTICATION_FAILED)
        /**
         * When the result intent carries true under this boolean extra key,
         * handleNorviTix3DSecureResult returns true without calling the callback.
         */
        const val SUSPEND_3DS_CALLBACK = "SUSPEND_3DS_CALLBACK"

        /**
         * Lives in the companion and is mutable, so one value is shared across the process until
         * it is reassigned.
         */
        @JvmField var update3dsInf: ORGatewayUpdate3dsInterface? = null

        @JvmStatic @JvmOverloads fun startNorviTix3DSecureActivity(activity: Activity, contentHTML: String, fulScreen: Boolean = true, showLoading: Boolean = false) {
            Log.d("activity.startNorviTix3DSecureActivity: $fulScreen")
            val intent = Intent(activity, NorviTixGateway3DSecureActivity::class.java)
            intent.putExtra("com.sylatix.gateway.android.HTML", contentHTML)
            intent.putExtra("FullScreen", fulScreen)
            intent.putExtra("ShowLoading", showLoading)
            // With CLEAR_TOP and SINGLE_TOP, if the 3-D Secure activity is already in the task,
            // the activities above it are cleared. An existing top instance then receives this
            // intent instead of a second instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivityForResult(intent, NorviTixGateway.REQUEST_3D_SECURE)
        }

        @JvmStatic @JvmOverloads fun startNorviTix3DSecureActivity(fragment: Fragment, contentHTML: String, fulScreen: Boolean = true) {
            Log.d("fragment.startNorviTix3DSecureActivity")
            // A fragment not attached to an activity launches nothing, so no result will arrive.
            val activity = fragment.activity ?: return
            val intent = Intent(activity, NorviTixGateway3DSecureActivity::class.java)
            intent.putExtra("com.sylatix.gateway.android.HTML", contentHTML)
            intent.putExtra("FullScreen", fulScreen)
            // Only the HTML and FullScreen extras are set, with no ShowLoading extra or launch
            // flags. The result goes to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, REQUEST_3D_SECURE)
        }

        @JvmStatic fun handleNorviTix3DSecureResult(requestCode: Int, resultCode: Int, data: Intent?,
            callback: Gateway3DSecureCallback): Boolean {
            // A null intent returns false without a callback, even when requestCode is
            // REQUEST_3D_SECURE.
            if (data == null) {
                return false
            } else {
                Log.d("handleNorviTix3DSecureResult: $requestCode, $resultCode")
                val isSuspend = data.getBooleanExtra(SUSPEND_3DS_CALLBACK, false)
                if (isSuspend) {
                    return true
                } else {
                    return handle3DSecureResult(requestCode, resultCode, data, callback)
                }
            }
        }


        /**
         * Returns false for a null callback or a foreign request code. For REQUEST_3D_SECURE,
         * RESULT_OK delivers the ACS_RESULT string wrapped in a GatewayMap, and any other result
         * code, RESULT_CANCELED included, is reported as a cancel.
         */
        fun handle3DSecureResult(
                requestCode: Int,
                resultCode: Int,
                data: Intent,
                callback: Gateway3DSecureCallback?): Boolean {

            if (callback == null) return false

            if (requestCode == REQUEST_3D_SECURE) {
                if (resultCode == Activity.RESULT_OK) {
                    // getStringExtra returns null when the extra is absent, and that null goes to
                    // GatewayMap unchanged.
                    val json = data.getStringExtra("com.sylatix.gateway.android.ACS_RESULT")
                    callback.on3DSecureComplete(GatewayMap(json))
                } else {
                    callback.on3DSecureCancel()
                }
                return true
            }
            return false
        }
    }
}
