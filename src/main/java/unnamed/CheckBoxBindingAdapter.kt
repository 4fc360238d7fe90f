/*
 * Data binding adapter that sets a CheckBox button drawable from the buttonDrawable attribute and
 * leaves the checkbox unchanged for a null id.
 */
package unnamed

import android.widget.CheckBox
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * This class contains custom binding adapter for `android.widget.CheckBox`
 */
object CheckBoxBindingAdapter {

    @JvmStatic
    @BindingAdapter("buttonDrawable")
    fun CheckBox.bindButtonDrawable(@DrawableRes drawableId: Int?) {
        drawableId?.let {
            setButtonDrawable(it)
        }
    }
}
