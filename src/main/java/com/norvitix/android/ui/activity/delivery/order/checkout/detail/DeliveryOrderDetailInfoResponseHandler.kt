/*
 * Implements the network response callback with a Boolean extra; both callbacks have empty bodies,
 * so responses routed here have no effect.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import com.norvitix.android.network.IResponseHandler

class DeliveryOrderDetailInfoResponseHandler : IResponseHandler<Boolean> {
    override fun onSuccess(code: Int, subCode: Int, rst: ByteArray?, extra: Boolean?) {}

    override fun onFailure(code: Int, subCode: Int, e: Exception?, extra: Boolean?) {}
}
