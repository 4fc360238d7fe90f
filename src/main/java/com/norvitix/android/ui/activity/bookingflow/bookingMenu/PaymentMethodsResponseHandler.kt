/*
 * Adapts IResponseHandler callbacks into two plain methods. onSuccess forwards to handleResponse
 * and onFailure forwards to handleError. Both keep the argument order, and the final String is
 * passed through as-is.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import com.norvitix.android.network.IResponseHandler

class PaymentMethodsResponseHandler internal constructor() : IResponseHandler<String> {

    fun handleResponse(requestType: Int, statusCode: Int, bytes: ByteArray?, response: String?) {}

    fun handleError(requestType: Int, statusCode: Int, error: Exception?, response: String?) {}

    override fun onSuccess(requestType: Int, statusCode: Int, bytes: ByteArray?, data: String?) {
        this.handleResponse(requestType, statusCode, bytes, data as String?)
    }

    override fun onFailure(requestType: Int, statusCode: Int, error: Exception?, extra: String?) {
        this.handleError(requestType, statusCode, error, extra as String?)
    }

}
