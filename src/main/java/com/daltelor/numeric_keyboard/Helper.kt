/*
 * Extension that stops an EditText from opening the soft keyboard on focus.
 */
package com.daltelor.numeric_keyboard

import android.widget.EditText

fun EditText.suppressSoftKeyboard() {
    showSoftInputOnFocus = false
}
