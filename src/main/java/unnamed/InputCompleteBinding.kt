/*
 * Data-binding adapter that lets layouts set an inputCompleteListener attribute on a
 * VerifyEditText.
 */
package unnamed

import androidx.databinding.BindingAdapter
import com.norvitix.android.ui.activity.widget.VerifyEditText

object InputCompleteBinding {
    const val DEFAULT_INDEX = 0

    @BindingAdapter(value = ["inputCompleteListener"])
    @JvmStatic
    fun bindInputCompleteListener(
        editText: VerifyEditText,
        listener: VerifyEditText.InputCompleteListener
    ) {
        editText.setInputCompleteListener(listener)
    }
}
