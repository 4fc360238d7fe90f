/*
 * Starts Google Pay's load-payment-data flow and turns the activity result into a success, error
 * or cancel call. AutoResolveHelper delivers the outcome to the activity's onActivityResult under
 * REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA, and the caller must forward that result to
 * handleActivityResult.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object GooglePayHandler {

    /**
     * Differs from NorviTixGateway.REQUEST_3D_SECURE (10000), so a result with code 10000 passed
     * here returns false.
     */
    const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

    @JvmStatic fun requestData(activity: Activity, paymentsClient: PaymentsClient, request: PaymentDataRequest) {
        val task = paymentsClient.loadPaymentData(request)
        AutoResolveHelper.resolveTask(task, activity, REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA)
    }

    /**
     * Adapts a GooglePayCallback to the lambda overload through bound method references.
     */
    @JvmStatic fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?,
        callback: GooglePayCallback) = handleActivityResult(requestCode, resultCode, data,
                callback::onSuccess, callback::onError, callback::onCancelled)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?,
            success: (JSONObject) -> Unit, error: (Status) -> Unit, cancelled: () -> Unit): Boolean {

        if (requestCode == REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    try {
                        // A null intent or null payment data throws here, and so does a JSON parse
                        // failure; the catch reports each as RESULT_INTERNAL_ERROR.
                        val paymentData = PaymentData.getFromIntent(data!!)!!
                        success(JSONObject(paymentData.toJson()))
                    } catch (e: Exception) {
                        error(Status.RESULT_INTERNAL_ERROR)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    cancelled()
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    error(AutoResolveHelper.getStatusFromIntent(data)!!)
                }
            }
            // Returns true for any result code on this request, even one that matches no branch
            // and runs no handler.
            return true
        }
        return false
    }
}
