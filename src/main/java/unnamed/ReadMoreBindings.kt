/*
 * Data binding adapter that forwards the read_more_text_color attribute to
 * ReadMoreTextView.setReadMoreTextColor; a null value leaves the view untouched.
 */
package unnamed

import androidx.databinding.BindingAdapter
import com.norvitix.android.ui.activity.widget.ReadMoreTextView

object ReadMoreBindings {

    @BindingAdapter(value = ["read_more_text_color"])
    @JvmStatic
    fun setReadMoreTextColor(
        view: ReadMoreTextView,
        colorInt: Int?
    ) {
        colorInt?.let {
            view.setReadMoreTextColor(it)
        }
    }
}
