/*
 * Maps a payment record and its transaction status to display text, string resources, colours and
 * icons for implementers of this interface. PaymentSimpleStatus first folds raw TransactionStatus
 * values into a smaller set of groups. The status text, background and icon methods all branch on
 * that group, so moving a status between groups changes all three outputs together. Of these
 * three, only the background method always returns a resource; the text and icon methods return
 * null for a status that falls in no group.
 */
package com.norvitix.android.ui.activity.profile.payment

import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.TransactionStatus

interface PaymentRecordView {
    /**
     * Each group lists the raw status values it covers; Pending, for example, takes Pending,
     * Created and Waiting.
     */
    enum class PaymentSimpleStatus(val intArray: IntArray) {
        Paid(intArrayOf(TransactionStatus.Paid.value)),
        Pending(intArrayOf(TransactionStatus.Pending.value, TransactionStatus.Created.value, TransactionStatus.Waiting.value)),
        Cancel(intArrayOf(TransactionStatus.Cancel.value)),
        Canceling(intArrayOf(TransactionStatus.Canceling.value)),
        Refunded(intArrayOf(TransactionStatus.Refunded.value, TransactionStatus.CancelDisplayAsRefunded.value)),
        WaitingRefund(intArrayOf(TransactionStatus.WaitingRefund.value)),
        /**
         * Closed, Disabled and Other all count as failed.
         */
        Failed(intArrayOf(TransactionStatus.Closed.value, TransactionStatus.Disabled.value, TransactionStatus.Other.value));

        companion object {
            fun fromStatus(status: TransactionStatus?): PaymentSimpleStatus? {
                if (status != null) {
                    // Groups are scanned in declaration order and the first group holding the
                    // value wins, so a value listed in two arrays would belong to the earlier
                    // group; for example, the value of Waiting matches Pending.
                    return values().firstOrNull { it.intArray.contains(status.value) }
                }
                return null
            }
        }
    }

    // The default bodies below are the interface's DefaultImpls (unnamed/PaymentStatusResources.java).

    /**
     * "name(district)" with no space, for example "A(B)"; a missing POI or name gives the text
     * "null", and the district part is added only when its name is non-empty.
     */
    fun getPaymentDescription(paymentData: ORPaymentResponse?): String {
        val name = paymentData?.poi?.name.toString()
        val district = paymentData?.poi?.district?.name
        // isNullOrEmpty covers both a missing district and an empty name; a blank but non-empty
        // name still gets brackets, for example "A( )".
        return if (district.isNullOrEmpty()) name else "$name($district)"
    }

    /**
     * A null order type gives no text.
     */
    fun getOrderTypeLabelRes(orderType: OrderType?): Int? = when (orderType) {
        // This when has no else, so it needs a branch for every OrderType value to stay
        // exhaustive.
        OrderType.Booking -> com.daltelor.R.string.payment_transaction_sr1_booking
        OrderType.BookingWithMenu -> com.daltelor.R.string.payment_transaction_sr1_bookingmenu
        OrderType.DineIn -> com.daltelor.R.string.payment_transaction_sr1_dinein
        OrderType.Delivery -> com.daltelor.R.string.payment_transaction_sr1_delivery
        OrderType.TakeAway -> com.daltelor.R.string.payment_transaction_sr1_takeaway
        OrderType.Voucher -> com.daltelor.R.string.payment_transaction_sr1_voucher
        null -> null
    }

    /**
     * Only a status in no group (or null) gives no text.
     */
    fun getStatusTextRes(status: TransactionStatus?): Int? = when (PaymentSimpleStatus.fromStatus(status)) {
        PaymentSimpleStatus.Paid -> com.daltelor.R.string.payment_sr2_paymentsuccessful
        PaymentSimpleStatus.Pending -> com.daltelor.R.string.takeaway_status_payment_pending
        // Cancel and Canceling share one text, so a cancellation still in progress reads the same
        // as a finished one.
        PaymentSimpleStatus.Cancel, PaymentSimpleStatus.Canceling -> com.daltelor.R.string.payment_sr2_cancelledpayment
        PaymentSimpleStatus.Refunded -> com.daltelor.R.string.payment_sr2_paymentrefunded
        PaymentSimpleStatus.WaitingRefund -> com.daltelor.R.string.payment_sr2_waitingpaymentrefunded
        PaymentSimpleStatus.Failed -> com.daltelor.R.string.payment_sr2_paymentfailed
        null -> null
    }

    /**
     * The status colour; a status in no group gets br.
     */
    fun getStatusBackgroundRes(status: TransactionStatus?): Int = when (PaymentSimpleStatus.fromStatus(status)) {
        PaymentSimpleStatus.Paid -> com.norvitix.mpsdk.R.color.dr
        // The colour grouping differs from the text grouping: Pending and WaitingRefund share one
        // colour, and Failed shares the cancel colour.
        PaymentSimpleStatus.Pending, PaymentSimpleStatus.WaitingRefund -> com.norvitix.mpsdk.R.color.rg
        PaymentSimpleStatus.Cancel, PaymentSimpleStatus.Canceling, PaymentSimpleStatus.Failed -> com.norvitix.mpsdk.R.color.o_red
        PaymentSimpleStatus.Refunded -> com.norvitix.android.R.color.refund_blue
        // Reached for a null status as well as for one that falls in no group.
        null -> com.norvitix.mpsdk.R.color.br
    }

    /**
     * Pending and waiting-refund share one icon, cancelled and failed another; no group gives no icon.
     */
    fun getStatusIconRes(status: TransactionStatus?): Int? = when (PaymentSimpleStatus.fromStatus(status)) {
        // Icons are grouped the same way as the background colours, so a status's icon and colour
        // change together.
        PaymentSimpleStatus.Paid -> com.norvitix.android.R.drawable.ic_icon_icon_status_paid
        PaymentSimpleStatus.Pending, PaymentSimpleStatus.WaitingRefund -> com.norvitix.android.R.drawable.ic_icon_icon_status_pending
        PaymentSimpleStatus.Cancel, PaymentSimpleStatus.Canceling, PaymentSimpleStatus.Failed -> com.norvitix.android.R.drawable.ic_icon_icon_status_failed
        PaymentSimpleStatus.Refunded -> com.norvitix.android.R.drawable.ic_icon_icon_status_refund
        null -> null
    }
}
