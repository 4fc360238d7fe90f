/*
 * Classifies a payment as a cancelled NorvitixPayment by checking two things in turn: the
 * commodity type, and the status mapped to a simple status. Both checks turn a null into false, so
 * a null payment is never treated as cancelled.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.ui.activity.profile.payment.PaymentRecordView.PaymentSimpleStatus
import com.norvitix.android.ui.enums.CommodityTypeEnum

/**
 * True only for an NorvitixPayment commodity whose status is cancelled, cancelling or failed; a
 * missing commodity type or status gives false.
 */
internal data object IsCancelledNorvitixPayment : (ORPaymentResponse?) -> Boolean {
    /**
     * The commodity type is converted with toInt before it is compared, and the && means the
     * status is only mapped when the type matches.
     */
    override fun invoke(payment: ORPaymentResponse?) =
        (
            (
                payment?.commodityType?.let { it.toInt() == CommodityTypeEnum.NorvitixPayment.value() }
                    ?: false
            ) &&
                (
                    payment?.status?.let {
                        // fromStatus turns the raw status into a simple status; any simple status
                        // other than these three gives false.
                        when (PaymentSimpleStatus.fromStatus(it)) {
                            PaymentSimpleStatus.Cancel -> true
                            PaymentSimpleStatus.Canceling -> true
                            PaymentSimpleStatus.Failed -> true
                            else -> false
                        }
                    } ?: false
                )
        )
}
