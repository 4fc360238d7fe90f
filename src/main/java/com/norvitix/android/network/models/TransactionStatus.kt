/*
 * Lists transaction states. Gson reads each one from either its numeric code or its constant name,
 * because every @SerializedName also gives the name as an alternate. When writing, Gson uses the
 * primary value, so output is always the numeric code as a string.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

enum class TransactionStatus(val value: Int) {
    @SerializedName(value = "0", alternate = ["Disabled"])
    Disabled(0),

    @SerializedName(value = "1", alternate = ["Created"])
    Created(1),

    /**
     * Codes skip numbers (2, 5 to 7, 13, 14 and 16 to 19), so JSON holding such a code matches no
     * constant and Gson leaves the field null.
     */
    @SerializedName(value = "3", alternate = ["Pending"])
    Pending(3),

    @SerializedName(value = "4", alternate = ["Waiting"])
    Waiting(4),

    @SerializedName(value = "8", alternate = ["Closed"])
    Closed(8),

    @SerializedName(value = "9", alternate = ["Authorized"])
    Authorized(9),

    @SerializedName(value = "10", alternate = ["Paid"])
    Paid(10),

    @SerializedName(value = "11", alternate = ["WaitingRefund"])
    WaitingRefund(11),

    @SerializedName(value = "12", alternate = ["Refunded"])
    Refunded(12),

    @SerializedName(value = "15", alternate = ["Other"])
    Other(15),

    @SerializedName(value = "20", alternate = ["Cancel"])
    Cancel(20),

    @SerializedName(value = "21", alternate = ["CancelDisplayAsRefunded"])
    CancelDisplayAsRefunded(21),

    /**
     * Unlike TASOrderStatusEnum, this enum has no value() function, so callers read the value
     * property directly.
     */
    @SerializedName(value = "22", alternate = ["Canceling"])
    Canceling(22);
}
