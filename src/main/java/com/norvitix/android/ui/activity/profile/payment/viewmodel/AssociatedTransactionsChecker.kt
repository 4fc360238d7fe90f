/*
 * Reports whether a payment response carries any associated payment transactions, callable
 * statically or as a function value through invoke.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.network.models.ORPaymentResponse

object AssociatedTransactionsChecker : Function1<ORPaymentResponse?, Boolean> {
    @JvmStatic
    fun hasAssociatedTransactions(response: ORPaymentResponse?): Boolean {
        val txns = response?.associatedPaymentTransactions
        // A null response, a null list and an empty list all give false, so only a non-empty list
        // gives true.
        return when {
            txns == null -> false
            txns.isEmpty() -> false
            else -> true
        }
    }

    override fun invoke(p1: ORPaymentResponse?): Boolean {
        return hasAssociatedTransactions(p1)
    }
}
