/*
 * Represents a card read outcome as either a Success, holding payment method, entry mode, masked
 * PAN, online flag and key serial data, or a Failure. Both share respCode and respMessage, so
 * callers can read them before branching on the case.
 */
package com.peltero.sdk.headless.model.internal

import com.peltero.sdk.headless.model.transaction.CvmPerformed
import com.peltero.sdk.headless.model.transaction.EntryMode
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a card read operation.
 */
sealed class CardReadResult {

    abstract val respCode: String
    abstract val respMessage: String

    /**
     * SerialName sets this class's serial name to "SUCCESS" in place of its fully qualified class
     * name.
     */
    @Serializable
    @SerialName("SUCCESS")
    data class Success(
        override val respCode: String,
        override val respMessage: String,
        val sdkTranId: String,
        val paymentMethod: PaymentMethod,
        val entryMode: EntryMode,
        val maskedPan: String,
        val needOnline: Boolean,
        val cardKsn: String,
        val cvmPerformed: CvmPerformed? = null,
        val pinKsn: String? = null,
        val panToken: String? = null,
        val emvData: Map<String, String> = emptyMap(),
    ) : CardReadResult()

    /**
     * emvData defaults to an empty map, so a failure may carry EMV tags but needs none.
     */
    data class Failure(
        override val respCode: String,
        override val respMessage: String,
        val emvData: Map<String, String> = emptyMap(),
    ) : CardReadResult()
}
