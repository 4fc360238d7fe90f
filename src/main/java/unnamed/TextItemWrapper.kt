/*
 * Copies display fields from an optional TextItem and tracks edits to its text against the
 * starting value. updateText() and resetText() write to both this wrapper and the wrapped item.
 * With a null item, every field keeps its default and isValid is false.
 */
package unnamed

import android.text.TextUtils
import com.ss.android.ugc.cut_ui.TextItem

class TextItemWrapper(private val textItem: TextItem?) {

    var text: String? = null
        private set
    var defaultText: String? = null
        private set
    var materialId: String? = null
        private set
    var startTime = 0L
        private set
    var duration = 0L
        private set
    var rotation = 0f
        private set

    init {
        if (textItem != null) {
            materialId = textItem.materialId
            text = textItem.text
            duration = textItem.duration
            // The start time is 100 later than the item's target start, and isWithin() uses this
            // shifted value.
            startTime = textItem.targetStartTime + 100
            rotation = textItem.rotation.toFloat()
            if (defaultText == null) {
                defaultText = text
            }
        }
    }

    val isValid: Boolean
        get() = !TextUtils.isEmpty(text) && !TextUtils.isEmpty(materialId)

    fun updateText(value: String?) {
        if (value != null) {
            text = value
            textItem?.text = value
        }
    }

    /**
     * Both ends are inclusive: with startTime 200 and duration 50, every time from 200 through 250
     * returns true.
     */
    fun isWithin(time: Long): Boolean {
        if (time < startTime) {
            return false
        }
        return time <= startTime + duration
    }

    fun resetText() {
        text = defaultText
        // The wrapped item gets an empty string when there is no default, while this wrapper keeps
        // null.
        textItem?.text = defaultText ?: ""
    }

    val isTextChanged: Boolean
        get() = !TextUtils.equals(text, defaultText)
}
