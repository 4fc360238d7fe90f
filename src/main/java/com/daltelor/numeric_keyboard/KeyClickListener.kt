/*
 * One click handler for every key of a numeric keypad, editing the target EditText at its cursor.
 * Icon views delete one character and "C" clears the field. "." is inserted only if none is
 * present. Any other key inserts its first character only while the side of the point that holds
 * the cursor is under its digit limit.
 */
package com.daltelor.numeric_keyboard

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * This allows us to register a single click listener for our buttons
 */
class KeyClickListener(
    private val field: EditText?,
    private val maxDigitBeforeDecimalPoint: Int,
    private val maxDigitAfterDecimalPoint: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no field attached, every click is ignored.
        field ?: return
        // IconifiedTextView extends TextView, so it must be tested first, or delete keys would
        // insert their icon text.
        when (view) {
            is IconifiedTextView -> removeCharBeforeSelection(field)
            is TextView -> {
                val buttonText = view.text

                when (buttonText) {
                    "C" -> field.text.clear()
                    "." -> {
                        field.text?.let {
                            if (!field.text.contains(".")) {
                                addCharAfterSelection(field, view.text[0])
                            }
                        }
                    }
                    else -> {
                        val currentText = field.text.toString()
                        val pointIndex = currentText.indexOf('.')
                        // Example: for text "12.5" with the cursor at 1, the point index is 2 and
                        // the cursor is before it, so 2 < maxDigitBeforeDecimalPoint decides; with
                        // a limit of 3 the digit is accepted.
                        val withinLimit = if (pointIndex == -1 || field.selectionStart <= pointIndex) {
                            (if (pointIndex == -1) currentText.length else pointIndex) < maxDigitBeforeDecimalPoint
                        } else {
                            currentText.length - pointIndex - 1 < maxDigitAfterDecimalPoint
                        }
                        if (withinLimit) {
                            addCharAfterSelection(field, view.text[0])
                        }
                    }
                }
            }
        }
    }

    private fun setSelectionWithValidation(editText: EditText, index: Int) {
        val safeIndex = Math.min(index, editText.text.length)
        editText.setSelection(safeIndex)
    }

    private fun addCharAfterSelection(editText: EditText, newChar: Char) {
        // With a range selected, the character goes in at its start and the selected text is kept.
        editText.text?.insert(editText.selectionStart, newChar.toString())
    }

    private fun removeCharBeforeSelection(editText: EditText) {
        try {
            // At cursor 0 the start is -1, so the delete throws and the catch turns the key press
            // into a no-op.
            editText.text?.delete(editText.selectionStart -1, editText.selectionStart)
        } catch (e: Exception) {
        }
    }
}
