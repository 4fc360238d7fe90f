package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View
import com.peltero.sdk.headless.model.transaction.PaymentMethod

/**
 * An interface for creating the "Accepted Here" view that displays supported payment methods icons.
 *
 * Implementations of this interface provide a view that shows icons for supported payment methods.
 */
interface AcceptanceMarksView {
    /**
     * Creates a view that displays the "Accepted Here" section with supported payment method icons.
     *
     * @param context The context in which the view is being created.
     * @param supportedPayments A list of supported payment methods to be displayed.
     * @param showWallet A flag indicating whether to display wallet-related payment methods.
     * @return A [View] containing icons for the supported payment methods.
     */
    fun createAcceptanceMarksView(context: Context, supportedPayments: List<PaymentMethod>, showWallet: Boolean): View
}
