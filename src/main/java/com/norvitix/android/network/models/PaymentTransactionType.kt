/*
 * Transaction kinds with numeric ids, which Gson reads from the string form of the number or from
 * the name.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

enum class PaymentTransactionType (val id: Int) {
    @SerializedName(value = "1", alternate = ["Refund"]) Refund(1),
    @SerializedName(value = "2", alternate = ["Payment"]) Payment(2),
    @SerializedName(value = "3", alternate = ["Deposit"]) Deposit(3),
}
