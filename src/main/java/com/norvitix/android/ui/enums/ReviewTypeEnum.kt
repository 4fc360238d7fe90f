/*
 * Codes review kinds as 1 and 2, read through value() because the property is private.
 */
package com.norvitix.android.ui.enums

enum class ReviewTypeEnum(private val value: Int) {
    NORMAL(1), SHORT_REVIEW(2);

    fun value(): Int {
        return this.value
    }
}
