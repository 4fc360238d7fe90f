/*
 * Handles focus changes on card input fields: notifies the callback, points the fragment's numeric
 * keyboard at the field, then shows it or animates it away.
 */
package com.norvitix.android.ui.activity.member.payment

import android.view.View
import android.widget.EditText

class KeyboardFieldFocusListener(
    private val fieldCallback: (View) -> Unit,
    private val editFragment: EditCreditCardFragment,
) : Function2<View, Boolean, Unit> {

    override fun invoke(view: View, hasFocus: Boolean) = onFieldFocusChanged(view, hasFocus)

    fun onFieldFocusChanged(view: View, hasFocus: Boolean) {
        fieldCallback(view)
        // Views passed here must be EditText, or the cast throws.
        editFragment.numericKeyboard?.field = view as EditText
        if (hasFocus) {
            editFragment.numericKeyboard?.show()
        } else {
            editFragment.numericKeyboard?.dismissWithAnimation()
        }
    }
}
