/*
 * Data binding adapters map layout attributes onto a custom text input layout, passing each value
 * to a setter on the layout or its inner edit text. Two attributes, editTextContent and
 * errorMessage, are two-way. Each has a setter adapter, a getter adapter, and an AttrChanged
 * adapter that adds a text watcher calling the binding listener after each text change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.norvitix.android.ui.activity.widget.ORTextInputLayout

object TextInputLayoutBindingAdapters {
  const val DEFAULT_VALUE = 0

  @JvmStatic
  @BindingAdapter("hint")
  fun ORTextInputLayout.bindHint(hint: CharSequence?) {
    // A null hint is ignored, leaving the current hint in place.
    hint?.let { setEditTextHint(it) }
  }

  @JvmStatic
  @BindingAdapter("editTextInputType")
  fun ORTextInputLayout.bindEditTextInputType(inputType: Int) {
    setEditTextInputType(inputType)
  }

  @JvmStatic
  @BindingAdapter("editTextImeOptions")
  fun ORTextInputLayout.bindEditTextImeOptions(imeOptions: Int) {
    // This has no effect when the layout has no edit text.
    editText?.imeOptions = imeOptions
  }

  @JvmStatic
  @BindingAdapter("inputSingleLine")
  fun ORTextInputLayout.bindInputSingleLine(isSingleLine: Boolean) {
    setSingleLine(isSingleLine)
  }

  @JvmStatic
  @BindingAdapter("showErrorIcon")
  fun ORTextInputLayout.bindShowErrorIcon(show: Boolean) {
    showErrorIcon(show)
  }

  @JvmStatic
  @BindingAdapter("filterValue0")
  fun ORTextInputLayout.bindFilterValue0(filterValue0: Boolean) {
    this.filterValue0 = filterValue0
  }

  @JvmStatic
  @BindingAdapter("showClearRecent")
  fun ORTextInputLayout.bindShowClearRecent(showClearRecent: Boolean) {
    showClearRecent(showClearRecent)
  }

  @JvmStatic
  @BindingAdapter("errorMessage")
  fun ORTextInputLayout.bindErrorMessage(errorMessage: String?) {
    // Null is stored as empty text.
    this.errorMessage = errorMessage.orEmpty()
  }

  @JvmStatic
  @InverseBindingAdapter(attribute = "errorMessage")
  fun ORTextInputLayout.getErrorMessage(): String? {
    return errorMessage
  }

  @JvmStatic
  @BindingAdapter("errorMessageAttrChanged")
  fun ORTextInputLayout.bindErrorMessageAttrChanged(listener: InverseBindingListener?) {
    // This watches the error text view, not the edit text, so changes to the error message notify
    // the binding, and each call adds another watcher.
    errorText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
      }

      override fun afterTextChanged(s: Editable?) {
        // When filterValue0 is set, an error text of exactly "0" does not notify the binding, so
        // the bound value is not updated for it.
        if (filterValue0 && "0" == s.toString()) {
          return
        }

        listener?.onChange()
      }
    })
  }

  @JvmStatic
  @BindingAdapter("editTextContent")
  fun ORTextInputLayout.bindEditTextContent(content: String?) {
    // Null content is written as empty text.
    editTextContent = content.orEmpty()
  }

  @JvmStatic
  @InverseBindingAdapter(attribute = "editTextContent")
  fun ORTextInputLayout.getEditTextContent(): String? {
    return editTextContent
  }

  @JvmStatic
  @BindingAdapter("editTextContentAttrChanged")
  fun ORTextInputLayout.bindEditTextContentAttrChanged(listener: InverseBindingListener?) {
    editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
      }

      override fun afterTextChanged(s: Editable?) {
        // This notifies after every edit, so the binding reads the new text back through
        // getEditTextContent.
        listener?.onChange()
      }
    })
  }

  @JvmStatic
  @BindingAdapter("textWatcher")
  fun ORTextInputLayout.bindTextWatcher(textWatcher: TextWatcher?) {
    // The watcher is added to the layout itself, and a null watcher is passed on unchanged.
    addTextChangedListener(textWatcher)
  }

  @JvmStatic
  @BindingAdapter("onFocusChangedListener")
  fun ORTextInputLayout.bindOnFocusChangedListener(onFocusChangeListener: View.OnFocusChangeListener?) {
    setEditTextOnFocusChangeListener(onFocusChangeListener)
  }

  @JvmStatic
  @BindingAdapter("defaultHintColor")
  fun ORTextInputLayout.bindDefaultHintColor(defaultHintColor: Int?) {
    setDefaultHintColor(defaultHintColor)
  }
}
