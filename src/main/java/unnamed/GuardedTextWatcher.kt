package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Base [TextWatcher] that hands each change to [onEditableChanged] and ignores
 * the changes made while that call is still running.
 */
internal abstract class GuardedTextWatcher : TextWatcher {

    protected var editing = false

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        // not used
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        //not used
    }

    /**
     * Changes made to text inside onEditableChanged come back here synchronously. The editing flag
     * skips those, so the callback does not recurse into itself.
     */
    override fun afterTextChanged(text: Editable) {
        if (!editing) {
            editing = true
            onEditableChanged(text)
            editing = false
        }
    }

    abstract fun onEditableChanged(text: Editable)

    companion object {
        const val DEPTH_LIMIT = 8
    }
}
