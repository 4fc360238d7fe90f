/*
 * Turns a string into a "(length/100)" label, and null stays null.
 */
package com.norvitix.android.ui.activity.bookingflow

internal object CharCountLabel : Function1<String?, String?> {
    override fun invoke(value: String?): String? {
        return value?.let { "(${it.length}/100)" }
    }
}
