/*
 * Checks the item's radio button when the holder is bound and clears it when unbound.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import com.volcengine.ck.album.R

open class ImageSelectRadioHolder(containerView: View) :
    SelectionAdapter.ViewHolder(containerView) {

    /**
     * The lookup is lazy, so findViewById runs once, on the first bind or unbind, and the cached
     * button is reused after that.
     */
    private val lazyRadioButton =
        lazy { containerView.findRadioButton() }

    private val radioButton: RadioButton
        get() = lazyRadioButton.value

    override fun onBindViewHolder(position: Int) {
        radioButton.isChecked = true
    }


    override fun onUnbindViewHolder() {
        radioButton.isChecked = false
    }

    private fun View.findRadioButton(): RadioButton {
        return findViewById(R.id.image_select_radio_button)
    }
}
