package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View
import com.peltero.sdk.headless.model.transaction.Amount
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.ui.component.SignatureState

/**
 * An interface for creating the signature screen view.
 *
 * Implementations of this interface provide a view for capturing a user's signature after a transaction.
 */
interface SignatureScreenView {
    /**
     * Creates a signature screen view.
     *
     * This view typically displays the amount, payment method, and account details, along with a signature pad for capturing the signature.
     *
     * @param context The context in which the view is being created.
     * @param amount The [Amount] of the transaction.
     * @param maskedAccount The masked account associated with the payment method.
     * @param paymentMethod The [PaymentMethod] used for the transaction.
     * @param approvalCode The approval code for the transaction.
     * @param signatureState The current state of the signature.
     * @param onConfirm A callback to be invoked when the user confirms the signature.
     * @return A [View] that implements the signature capture screen.
     */
    fun createSignatureView(context: Context, amount: Amount?, maskedAccount: String?, paymentMethod: PaymentMethod?, approvalCode: String?, signatureState: SignatureState, onConfirm: () -> Unit): View
}
