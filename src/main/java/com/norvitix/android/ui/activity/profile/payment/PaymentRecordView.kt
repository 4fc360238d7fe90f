package com.norvitix.android.ui.activity.profile.payment

import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.TransactionStatus

interface PaymentRecordView {
    /**
     * Each simple status groups the raw transaction status values shown the same way.
     */
    enum class PaymentSimpleStatus(val intArray: IntArray) {
        Paid(intArrayOf(TransactionStatus.Paid.value)),
        Pending(intArrayOf(TransactionStatus.Pending.value, TransactionStatus.Created.value, TransactionStatus.Waiting.value)),
        Cancel(intArrayOf(TransactionStatus.Cancel.value)),
        Canceling(intArrayOf(TransactionStatus.Canceling.value)),
        Refunded(intArrayOf(TransactionStatus.Refunded.value, TransactionStatus.CancelDisplayAsRefunded.value)),
        WaitingRefund(intArrayOf(TransactionStatus.WaitingRefund.value)),
        /**
         * Other is treated as a failure.
         */
        Failed(intArrayOf(TransactionStatus.Closed.value, TransactionStatus.Disabled.value, TransactionStatus.Other.value));

        companion object {
            /**
             * Null for a null status or one in no group. Groups are checked in declaration order,
             * so a value listed twice maps to the earlier group.
             */
            fun fromStatus(status: TransactionStatus?): PaymentSimpleStatus? {
                if (status != null) {
                    return values().firstOrNull { it.intArray.contains(status.value) }
                }
                return null
            }
        }
    }

    fun getPaymentDescription(paymentData: ORPaymentResponse): String

    fun getOrderTypeLabelRes(orderType: OrderType): Int?

    fun getStatusTextRes(status: TransactionStatus): Int

    fun getStatusBackgroundRes(status: TransactionStatus): Int?

    fun getStatusIconRes(status: TransactionStatus): Int?
}
