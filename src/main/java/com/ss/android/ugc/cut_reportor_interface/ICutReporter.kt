/*
 * Defines a reporting contract in which callers pass a numeric key and up to four optional strings
 * that default to null.
 */
package com.ss.android.ugc.cut_reportor_interface

interface ICutReporter {
    fun report(key: Int, valueA: String? = null, valueB: String? = null, valueC: String? = null, valueD: String? = null)

    companion object {
        // The key bases step by 1000, giving 0, 1000 and 2000.
        const val KEY_BASE_CUT = 0
        const val KEY_BASE_CUT_UI_IMPL = KEY_BASE_CUT + 1000
        const val KEY_BASE_TEMPLATE_UI_IMPL = KEY_BASE_CUT_UI_IMPL + 1000
    }
}
