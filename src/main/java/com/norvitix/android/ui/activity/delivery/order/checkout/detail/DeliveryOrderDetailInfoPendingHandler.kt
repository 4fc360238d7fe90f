/*
 * Implements the network response callback with a Boolean extra, which receives a status code and
 * sub-code plus either raw result bytes or an exception.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import com.norvitix.android.network.IResponseHandler

class DeliveryOrderDetailInfoPendingHandler : IResponseHandler<Boolean> {
    override fun onSuccess(code: Int, subCode: Int, rst: ByteArray?, extra: Boolean?) {
        TODO("not implemented")
    }

    override fun onFailure(code: Int, subCode: Int, e: Exception?, extra: Boolean?) {
        TODO("not implemented")
    }
}
