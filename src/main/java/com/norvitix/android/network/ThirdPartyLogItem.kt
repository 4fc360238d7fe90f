/*
 * Carries a payment gateway code, a service type and a reference id, and is Parcelable so it can
 * pass between Android components. getLog formats these, plus the query parameters and path of a
 * returning deep link, into one text block headed by the gateway name. The reference id's label
 * depends on the service type. The Parcel constructor and writeToParcel must keep the same order:
 * int, string, string.
 */
package com.norvitix.android.network

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.norvitix.android.network.models.PaymentGateway

class ThirdPartyLogItem(val gateway: Int, val bizService: String?, val refId: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns null when there is no deep link. Otherwise each field is appended only when it is
     * non-empty. For example, bizService "Takeaway" with refId "A1" adds the line "orderSearchId =
     * A1".
     */
    fun getLog(deepLinkUri: Uri?): String? {
        deepLinkUri ?: return null

        val gatewayName = when {
            gateway == PaymentGateway.BoCPay.value() -> "BocPay"
            gateway == PaymentGateway.PayMe.value() -> "PayMe"
            else -> "Unknown"
        }

        val content = deepLinkUri.getQueryParameter("content")
        val signature = deepLinkUri.getQueryParameter("signature")
        val nonceStr = deepLinkUri.getQueryParameter("nonce_str")
        val timestamp = deepLinkUri.getQueryParameter("timestamp")
        var str = "\n[$gatewayName] {\n"
        if (!TextUtils.isEmpty(bizService)) {
            str += "bizService = $bizService\n"
        }
        if (!TextUtils.isEmpty(refId)) {
            str += "${getIdLabel()} = $refId\n"
        }
        if (!TextUtils.isEmpty(content)) {
            str += "content = $content\n"
        }
        if (!TextUtils.isEmpty(deepLinkUri.toString())) {
            val deeplinkPath = deepLinkUri.toString()
                .replace(Regex("(.*?)://(.*?)/"), "")
            str += "deeplinkPath = $deeplinkPath\n"
        }
        if (!TextUtils.isEmpty(nonceStr)) {
            str += "nonce_str = $nonceStr\n"
        }
        if (!TextUtils.isEmpty(signature)) {
            str += "signature = $signature\n"
        }
        if (!TextUtils.isEmpty(timestamp)) {
            str += "timestamp = $timestamp\n"
        }
        str += "}"
        return str
    }

    /**
     * Null or unrecognised service types fall back to "id", the same label as TYPE_UNKNOWN.
     */
    private fun getIdLabel(): String {
        return when (this.bizService) {
            TYPE_OR_PAY -> "paymentTransactionId"
            TYPE_TAKEAWAY -> "orderSearchId"
            TYPE_BOOKING_MENU -> "bookingId"
            TYPE_VOUCHER -> "internalRefId"
            TYPE_UNKNOWN -> "id"
            else -> "id"
        }
    }

    /**
     * The write order must match the reads in the Parcel constructor, or the fields are restored
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(gateway)
            writeString(bizService)
            writeString(refId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyLogItem> {

        const val TYPE_OR_PAY = "OrPay"
        const val TYPE_VOUCHER = "Voucher"
        const val TYPE_TAKEAWAY = "Takeaway"
        const val TYPE_BOOKING_MENU = "BookingMenu"
        const val TYPE_UNKNOWN = "unknown"

        override fun createFromParcel(parcel: Parcel): ThirdPartyLogItem {
            return ThirdPartyLogItem(parcel)
        }

        override fun newArray(size: Int): Array<ThirdPartyLogItem?> {
            return arrayOfNulls(size)
        }
    }
}
