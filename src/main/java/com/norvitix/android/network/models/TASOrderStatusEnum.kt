/*
 * Lists order states that Gson maps to and from their numeric JSON codes through @SerializedName,
 * and keeps the same number in value.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

enum class TASOrderStatusEnum(val value: Int) {

    @SerializedName("0")
    AutoDeclined(0),

    @SerializedName("1")
    CancelledByBBO(1),

    @SerializedName("2")
    DeclinedByMerchant(2),

    @SerializedName("3")
    CancelledByMerchant(3),

    @SerializedName("4")
    CancelledByUser(4),

    @SerializedName("5")
    PaymentFailed(5),

    @SerializedName("6")
    Pending(6),

    @SerializedName("7")
    Paid(7),

    @SerializedName("8")
    Accepted(8),

    @SerializedName("9")
    ReadyForPickUp(9),

    @SerializedName("10")
    Completed(10),

    @SerializedName("11")
    Submitted(11),

    /**
     * Codes are not contiguous from here on (12 to 20, 22 to 30 and 33 to 99 have no constant), so
     * Gson turns such a code into a null field.
     */
    @SerializedName("21")
    OrderFailed(21),

    @SerializedName("31")
    Delivering(31),

    @SerializedName("32")
    Nearby(32),

    @SerializedName("100")
    FullServiceNoSubmittedOrder(100),

    @SerializedName("101")
    FullServiceSubmitted(101),

    @SerializedName("102")
    FullServicePreparingBill(102);

    /**
     * Returns the declared code, not the ordinal; the two differ from here on, for example
     * OrderFailed has ordinal 12 but value 21.
     */
    fun value(): Int = value
}
