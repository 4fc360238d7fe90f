package com.peltero.sdk.headless.model.transaction

import com.peltero.sdk.headless.util.BigDecimalSerializer
import com.peltero.sdk.headless.util.CurrencySerializer
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.serialization.Serializable

/** Represents a [value] of [currency]. For example, 1.00 USD. */
@Serializable
data class Amount(
    @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal,
    @Serializable(with = CurrencySerializer::class)
    val currency: Currency,
)

/** Convert to [Subunit] by scaling [Amount.value] to the [Currency.getDefaultFractionDigits]. */
val Amount.subunit: Subunit
    get() = Subunit(
        value = value
            .setScale(currency.defaultFractionDigits, RoundingMode.HALF_UP)
            .toString()
            .replace(".", "") // remove decimal point
            .toLong(),
    )

/**
 * Shortcut method for creating [Amount]
 */
infix fun BigDecimal.toAmount(currency: Currency): Amount = Amount(this, currency)

/**
 * Shortcut method for creating [Amount]
 */
infix fun Subunit.toAmount(currency: Currency): Amount = this.value.toAmount(currency)

/**
 * Shortcut method for creating [Amount] from a long amount. This assumes the input amount is in [Subunit].
 */
infix fun Long.toAmount(currency: Currency): Amount {
    // Reads the Long as minor units: 150 with USD (2 fraction digits) gives 1.50, and with JPY (0
    // digits) gives 150.
    return BigDecimal(this).movePointLeft(currency.defaultFractionDigits).toAmount(currency)
}

/**
 * Shortcut method for creating [Currency]
 */
fun String.toCurrency(): Currency = Currency.getInstance(this)

/**
 * return user presentable string of this Amount
 *
 * For currencies with a symbol string assigned in the [overrideSymbolsMap],
 * use those as the currencySymbol string instead of the currency's symbol.
 */
fun Amount.toDisplayString(
    locale: Locale = Locale.getDefault(),
    showCurrency: Boolean = true,
    useSymbol: Boolean = true,
    overrideSymbolsMap: Map<String, String> = overridingCurrencySymbols,
): String {
    // The sign is taken here and the number is formatted from its absolute value, so a negative
    // shows as "-$1.50" with the sign before the symbol.
    val neg = if (value.signum() < 0) "-" else ""
    val numberFormat = (
        // just the number without currency
        NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        ).apply {
        // A blank symbol makes the formatter output only the number. The symbol is added below,
        // and trim() drops any spacing the locale pattern left around it.
        decimalFormatSymbols = DecimalFormatSymbols(locale).apply { currencySymbol = "" }
        // Pins decimals to the currency: USD shows 1.50 and JPY shows 150. DecimalFormat rounds
        // extra digits HALF_EVEN by default.
        minimumFractionDigits = currency.defaultFractionDigits
        maximumFractionDigits = currency.defaultFractionDigits
    }
    val currencySymbol = when {
        // Hiding the currency takes precedence over useSymbol.
        !showCurrency -> ""
        // The code is joined without a space, e.g. "USD1.50".
        !useSymbol -> currency.currencyCode.uppercase()
        else -> overrideSymbolsMap[currency.currencyCode] ?: currency.getSymbol(locale)
    }

    val numStr = numberFormat.format(value.abs()).trim()
    return "$neg$currencySymbol$numStr"
}

/**
 * Map of ISO-4217 currency code (Upper case) to its symbol to be displayed instead of standard currency symbol.
 */
private val overridingCurrencySymbols = mapOf(
    "HKD" to "$",
    "TRY" to "\u20BA", // 20BA is Turkish Lira sign
    "LKR" to "\u20A8", // 20A8 is Sri Lanka rupee sign
)
