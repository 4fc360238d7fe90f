package com.peltero.sdk.headless.ui

import com.peltero.sdk.headless.model.transaction.ActionType
import com.peltero.sdk.headless.model.transaction.PaymentMethod

/**
 * Represents the UI state of the SDK, used to display the status of the transaction process to the host app.
 */
sealed interface UiState {
    /**
     * The SDK is preparing for the transaction.
     */
    sealed interface Preparing : UiState {
        /**
         * Idling before the transaction starts.
         */
        data object Idle : Preparing

        /**
         * Fetching the configuration profile for the transaction before setting it up to SDK.
         */
        data object FetchProfile : Preparing

        /**
         * Setting up the configuration profile for the transaction via the SDK before processing.
         */
        data object SetProfile : Preparing

        /**
         * Checking the NFC status before processing.
         */
        data object CheckNfc : Preparing
    }

    /**
     * The SDK is waiting to receive payment information.
     */
    sealed interface Awaiting : UiState {
        val supportedPayments: List<PaymentMethod>

        /**
         * General idle state while waiting for payment information.
         *
         * @property supportedPayments The list of supported [PaymentMethod]s.
         */
        data class Idle(override val supportedPayments: List<PaymentMethod>) : Awaiting

        /**
         * The idle state while waiting for payment information after a previous attempt that can be retried.
         *
         * @property supportedPayments The list of supported [PaymentMethod]s.
         * @property res Optional resource reference for the retry reason, which could be null if not applicable.
         */
        data class Retryable(override val supportedPayments: List<PaymentMethod>, val res: Int?) : Awaiting
    }

    /**
     * The SDK is processing the transaction.
     */
    sealed interface Processing : UiState {
        /**
         * Display a general message indicating that a transaction operation is being processed.
         *
         * @property actionType The type of action being processed, see [ActionType] for details.
         * @property reference Reference ID for the transaction request.
         */
        data class Action(val actionType: ActionType?, val reference: String) : Processing

        /**
         * Authorizing the payment, the actual payment processing state.
         *
         * @property paymentMethod the [PaymentMethod] used for the transaction.
         * @property last4 The last 4 digits of the payment method, which has meanings depending on the payment method.
         */
        data class Authorize(val paymentMethod: PaymentMethod, val last4: String) : Processing

        /**
         * The SDK is querying the status of the [Processing.Action] or [Processing.Authorize], displays a message containing details for that tx request or sale ref ID.
         *
         * @property reference A reference ID used for the tx status query.
         */
        data class Query(val reference: String) : Processing
    }

    /**
     * Showing the prompt of the Scheme branding page, instructing the POS to display the card scheme branding.
     */
    data object SchemeBranding : UiState

    /**
     * An EMV CVM event requiring the user/shopper to provide an electronic signature.
     */
    data object CvmElectronicSignature : UiState
}
