/*
 * Wraps a TextInputLayout-hosted EditText, a separate error TextView with a separator view, and a
 * clear button in one RelativeLayout, reading the hint, a unit suffix and a bottom padding from
 * XML attributes. Views are inflated and listeners wired only when attributes are supplied;
 * otherwise every child reference stays null and each setter does nothing. Edits pass through one
 * internal TextWatcher that resets the hint colour and error, toggles the clear button, syncs
 * editTextContent, hides the separate error, and then forwards to the single external watcher.
 * Showing an error removes the EditText background, and clearError restores the saved one.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.norvitix.android.R
import unnamed.CommonUtils

class ORTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    var editText: EditText? = null
    private var textInputLayout: TextInputLayout? = null
    private var defaultHintTextColor: ColorStateList? = null
    private var editTextBackground: Drawable? = null
    private var textWatcher: TextWatcher? = null
    private var hint: String? = null
    private var inputPaddingBottom: Int? = null
    var errorText: TextView? = null
    private var errorSeparate: View? = null
    private var clearRecent: View? = null
    private var isShowClearRecent: Boolean = false
    var filterValue0 = false
    /**
     * The getter always reads the live text, so the setter's equality check makes the assignment
     * in afterTextChanged a no-op and avoids calling setText from inside its own watcher.
     */
    var editTextContent: String = ""
        get() = editText?.text?.toString() ?: ""
        set(editTextContent) {
            val content = editText?.text?.toString() ?: ""
            if (content != editTextContent) {
                field = editTextContent
                editText?.setText(editTextContent)
                // Runs 200 ms later; the length check matters because setSelection throws when the
                // index exceeds the current text length.
                postDelayed({
                    val length = editText?.text?.length ?: 0
                    // only move the cursor to the end if the text was not shortened in the meantime
                    if (length >= editTextContent.length)
                        editText?.setSelection(editTextContent.length)
                }, 200)
            }
        }
    /**
     * Only a changed message reaches showError, and an empty string there clears the error views.
     */
    var errorMessage: String = ""
        get() = errorText?.text.toString()
        set(fieldErrorMessage) {
            val oldFieldErrorMessage = errorText?.text.toString()
            if (oldFieldErrorMessage != fieldErrorMessage) {
                field = fieldErrorMessage
                showError(fieldErrorMessage)
            }
        }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomTextInputLayoutStyle)
            // Styleable indices used here: 0 is the hint, 1 the unit suffix, 2 the bottom padding.
            hint = attributes.getString(0)
            // With no padding attribute the default is 16 dp passed through CommonUtils.dpToPx;
            // the float dimension is truncated to Int.
            inputPaddingBottom = attributes.getDimension(2, CommonUtils.dpToPx(context, 16).toFloat()).toInt()
            val unit = attributes.getString(1)
            attributes.recycle()
            // The unit is appended with no separator, e.g. hint "Weight" and unit "kg" give
            // "Weightkg"; it is dropped when either is empty.
            if (!TextUtils.isEmpty(hint) && !TextUtils.isEmpty(unit)) {
                hint += unit
            }
            initView()
        }
    }

    fun setEditTextHint(editTextHint: CharSequence) {
        textInputLayout?.hint = editTextHint
    }

    private fun initView() {
        // Passing this as root attaches the inflated children directly to this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.input_layout, this)
        editText = view.findViewById(R.id.edit_text)
        // Kept so clearError can restore the background that showError sets to null.
        editTextBackground = editText?.background
        textInputLayout = view.findViewById(R.id.input_layout)
        if (!TextUtils.isEmpty(hint)) {
            textInputLayout?.hint = hint
        }
        clearRecent = view.findViewById(R.id.clear_recent)
        errorSeparate = view.findViewById(R.id.error_separate)
        errorText = view.findViewById(R.id.error)
        if (inputPaddingBottom != null) {
            // Only the bottom padding is replaced; the other three sides keep their current
            // values.
            editText?.setPadding(editText?.paddingLeft ?: 0, editText?.paddingTop ?: 0, editText?.paddingRight ?: 0, inputPaddingBottom!!)
        }

        initListener()
    }

    private fun initListener() {
        // Tapping anywhere on the layout focuses the EditText and asks the input method to show
        // the keyboard.
        setOnClickListener() {
            editText?.isFocusableInTouchMode = true
            editText?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, 0)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                textInputLayout?.defaultHintTextColor = (ColorStateList.valueOf(context.resources.getColor(R.color.dgy)))
                textInputLayout?.error = null
                textInputLayout?.isErrorEnabled = false
                // The clear button appears only when enabled, the text is non-empty and the field
                // has focus.
                if (isShowClearRecent && editable.isNotEmpty() && editText?.hasFocus() == true) {
                    clearRecent?.visibility = View.VISIBLE
                } else {
                    clearRecent?.visibility = View.GONE
                }
                editTextContent = editable.toString()
                // Any edit hides an error shown through showError or errorMessage.
                clearError()
                textWatcher?.afterTextChanged(editable)
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        clearRecent?.setOnClickListener { editText?.setText("") }
        // A view keeps one focus listener, so setEditTextOnFocusChangeListener replaces this one
        // and repeats its clear-button logic.
        editText?.setOnFocusChangeListener { view, b ->
            if (isShowClearRecent) {
                when {
                    !b -> clearRecent?.visibility = View.GONE
                    editText?.text != null -> clearRecent?.visibility = if (editText!!.text.length > 0) View.VISIBLE else View.GONE
                    else -> clearRecent?.visibility = View.GONE
                }
            }
        }

        editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                editText?.clearFocus()

            // Returning false leaves the editor action unconsumed after focus is cleared.
            false
        }
    }

    fun showError(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            errorText?.visibility = View.VISIBLE
            errorText?.text = errorMessage
            errorSeparate?.visibility = View.VISIBLE
            editText?.background = null
            // Moves the cursor to the end of the current text.
            editText?.setSelection(editText?.text?.length ?: 0)
        } else {
            clearError()
        }
    }

    fun clearError() {
        errorText?.visibility = View.GONE
        errorText?.text = ""
        errorSeparate?.visibility = View.GONE
        editText?.background = editTextBackground
    }

    fun setEditTextInputType(inputType: Int) {
        editText?.inputType = inputType
    }

    fun setSingleLine(isSingleLine: Boolean) {
        editText?.setSingleLine(isSingleLine)
    }

    fun showErrorIcon(visibility: Boolean) {
        if (visibility)
            errorText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_icon_alert, 0,
                    0, 0)
    }

    /**
     * Stored only; visibility changes on the next edit or focus change.
     */
    fun showClearRecent(visibility: Boolean) {
        isShowClearRecent = visibility
    }

    /**
     * Holds a single external watcher; a later call replaces it and null stops forwarding.
     */
    fun addTextChangedListener(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }

    fun setImeOptions(imeOptions: Int) {
        editText?.imeOptions = (imeOptions)
    }

    fun setEditTextOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        editText?.setOnFocusChangeListener { view, b ->
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(view, b)
            }
            if (isShowClearRecent) {
                when {
                    !b -> clearRecent?.visibility = View.GONE
                    editText?.text != null -> clearRecent?.visibility = if (editText!!.text.length > 0) View.VISIBLE else View.GONE
                    else -> clearRecent?.visibility = View.GONE
                }
            }
            // The hint uses the dgy colour while focused or holding text; otherwise the colour
            // from setDefaultHintColor is restored, if one was set.
            if (b) {
                textInputLayout?.defaultHintTextColor = (ColorStateList.valueOf(context.resources.getColor(R.color.dgy)))
            } else if (editText?.text != null && editText!!.text.length > 0) {
                textInputLayout?.defaultHintTextColor = (ColorStateList.valueOf(context.resources.getColor(R.color.dgy)))
            } else {
                defaultHintTextColor?.let { textInputLayout?.defaultHintTextColor = it }
            }
        }
    }

    /**
     * A null colour is ignored and leaves the current hint colour.
     */
    fun setDefaultHintColor(color: Int?) {
        if (color != null) {
            defaultHintTextColor = ColorStateList.valueOf(color)
            textInputLayout?.defaultHintTextColor = (defaultHintTextColor)
        }
    }

    fun clearInputFocus() {
        editText?.clearFocus()
    }
}
