/*
 * Gives the same length label as CharCountLabel, so "hello" becomes "(5/100)", and null input
 * returns null.
 */
package com.norvitix.android.ui.activity.bookingflow

internal object CharCountLabelAlt : Function1<String?, String?> {
    override fun invoke(note: String?): String? {
        return note?.let {
            val countChar = it.length
            "($countChar/100)"
        }
    }
}
