package com.talrolio.mpos.sdk.core.extensions

import java.util.Calendar

/**
 * Extension function on Calendar to properly return last day of month (important for 28,29,30,31 days).
 */
fun Calendar.lastDayOfMonth(month: Int, year: Int): Calendar {
    this.set(Calendar.DAY_OF_MONTH, 1)
    // The year argument is two-digit, so 24 means 2024.
    this.set(Calendar.YEAR, year + 2000)
    // month -1 is because calendar month starts from 0, so for example january is 0
    this.set(Calendar.MONTH, month - 1)
    this.set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
    // The time moves to 23:59:59 so the whole last day counts; milliseconds keep their earlier
    // value.
    this.set(Calendar.HOUR_OF_DAY, 23)
    this.set(Calendar.MINUTE, 59)
    this.set(Calendar.SECOND, 59)
    return this
}
