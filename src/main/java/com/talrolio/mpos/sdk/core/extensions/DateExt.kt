package com.talrolio.mpos.sdk.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Two-digit year, month and day: 5 March 2024 gives 240305.
 */
private const val DATE_FORMAT = "yyMMdd"
/**
 * Extension function on Date() to provide the date formatted as yyMMdd
 */
fun Date.getFormattedDate() =
        SimpleDateFormat(DATE_FORMAT, Locale.US).format(this)
