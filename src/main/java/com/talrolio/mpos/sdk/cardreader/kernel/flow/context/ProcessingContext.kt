/*
 * Bundles the qualifiers, config, payload and options that the card-reading flow works with into
 * one value object, compared and hashed field by field.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.context

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.processing.options.ProcessingOptions
import com.talrolio.mpos.sdk.transaction.processing.payload.ProcessingPayload

class ProcessingContext(
    val qualifiers: TerminalTransactionQualifiers,
    val config: ProcessingConfig,
    val payload: ProcessingPayload,
    val options: ProcessingOptions
) {
    override fun toString(): String = toJSONString()

    /**
     * Combines the four field hashes as ((q * 31 + c) * 31 + p) * 31 + o over the same fields
     * equals compares, so equal contexts hash alike; overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int = qualifiers.hashCode().times(31)
        .plus(config.hashCode()).times(31)
        .plus(payload.hashCode()).times(31)
        .plus(options.hashCode())

    override fun equals(other: Any?): Boolean = when (other) {
        is ProcessingContext -> qualifiers == other.qualifiers
                && config == other.config
                && payload == other.payload
                && options == other.options
        else -> false
    }
}
