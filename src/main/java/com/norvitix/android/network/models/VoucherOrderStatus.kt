/*
 * Lists voucher order status codes. SerializedName lets Gson match each code as a JSON string, and
 * each constant's init registers the constant in ORDER_STATUS_MAP for reverse lookup.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

enum class VoucherOrderStatus(val status: Int) {
    @SerializedName("0")
    InActive(0),

    @SerializedName("5")
    Pending(5),

    @SerializedName("6")
    UserCancel(6),

    @SerializedName("8")
    Close(8),

    @SerializedName("10")
    Paid(10),

    @SerializedName("12")
    Refunded(12),

    @SerializedName("20")
    Cancel(20);

    // Register each status code for reverse lookup; codes must be unique
    init {
        val existingResult = ORDER_STATUS_MAP.put(status, this)
        if (existingResult != null) {
            throw RuntimeException("Duplicated order status code: $status - $this")
        }
    }

    companion object {

        /**
         * Returns null for a code with no constant, such as 7.
         */
        @JvmStatic
        fun Int.toVoucherOrderStatus() =
                ORDER_STATUS_MAP[this]

    }
}
