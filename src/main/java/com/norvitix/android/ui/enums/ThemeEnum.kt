/*
 * Codes the dark and light themes as 1 and 2, read through value().
 */
package com.norvitix.android.ui.enums

enum class ThemeEnum(private val value: Int) {
    DARK(1), LIGHT(2);

    fun value(): Int {
        return this.value
    }
}
