/*
 * Holds a money value as a BigDecimal with a currency, defaulting to US dollars, and converts it
 * to and from a 6-byte EMV amount using the currency's fraction digits.
 */
package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.extensions.toByteArray
import com.talrolio.mpos.sdk.core.extensions.toDouble
import com.talrolio.mpos.sdk.core.extensions.toHexString
import java.math.BigDecimal
import java.util.Currency

data class Amount(val value: BigDecimal, val currency: Currency = defaultCurrency) {

    constructor(value: Double = 0.0, currency: Currency = defaultCurrency): this(value.toBigDecimal(), currency)

    /**
     * A null EMV value gives zero; otherwise the bytes are decoded with the currency's fraction
     * digits, for example 2 for USD.
     */
    constructor(emvValue: ByteArray?, currency: Currency = defaultCurrency) :
            this(emvValue?.toDouble(currency.defaultFractionDigits) ?: 0.0, currency)

    fun  getEmvFormattedAmount(currency: Currency = this.currency) : ByteArray {
        return value.toByteArray(6, currency.defaultFractionDigits)
    }

    override fun toString(): String {
        // Uses the default currency's fraction digits, not this amount's currency.
        return getEmvFormattedAmount(defaultCurrency).toHexString()
    }

    fun isEqualTo(valueToCompare: Double): Boolean {
        return value.toDouble() == valueToCompare
    }

    companion object {
        private val defaultCurrency = Currency.getInstance("USD")
    }
}
