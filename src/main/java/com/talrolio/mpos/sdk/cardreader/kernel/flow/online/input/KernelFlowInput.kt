/*
 * Holds one snapshot of terminal and transaction values as a value object. Two instances are equal
 * when every field matches, and the unpredictable number is compared by its bytes, not by array
 * identity. Only the qualifiers and the PID flag are readable from outside; the other fields are
 * used only in equality, hashing and the JSON text from toString.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.TransactionType
import java.util.Currency

internal class KernelFlowInput(val qualifiers: TerminalTransactionQualifiers,
                               private val amountAuthorized: Amount,
                               private val amountOther: Amount,
                               private val terminalCountryCode: String,
                               private val transactionCurrency: Currency,
                               private val transactionDate: String,
                               private val transactionType: com.talrolio.mpos.sdk.transaction.TransactionType,
                               private val unpredictableNumber: ByteArray,
                               val pidLimitReached: Boolean) {

    override fun toString() = toJSONString()

    /**
     * Folds the fields in the same order that equals checks them, multiplying by 31 at each step,
     * so equal objects always get the same hash.
     */
    override fun hashCode(): Int {
        var result = qualifiers.hashCode()
        result = 31 * result + amountAuthorized.hashCode()
        result = 31 * result + amountOther.hashCode()
        result = 31 * result + terminalCountryCode.hashCode()
        result = 31 * result + transactionCurrency.hashCode()
        result = 31 * result + transactionDate.hashCode()
        result = 31 * result + transactionType.hashCode()
        // contentHashCode gives two separate arrays with the same bytes, e.g. [0x01, 0x02] in
        // both, the same hash. The array's own hashCode follows identity and would give equal
        // objects different hashes.
        result = 31 * result + unpredictableNumber.contentHashCode()
        // The flag adds 1 when true and 0 when false.
        result = 31 * result + (if (pidLimitReached) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KernelFlowInput) return false

        if (qualifiers != other.qualifiers) return false
        if (amountAuthorized != other.amountAuthorized) return false
        if (amountOther != other.amountOther) return false
        if (terminalCountryCode != other.terminalCountryCode) return false
        if (transactionCurrency != other.transactionCurrency) return false
        if (transactionDate != other.transactionDate) return false
        if (transactionType != other.transactionType) return false
        // Compared by content to match the contentHashCode used in hashCode.
        if (!unpredictableNumber.contentEquals(other.unpredictableNumber)) return false
        if (pidLimitReached != other.pidLimitReached) return false

        return true
    }
}
