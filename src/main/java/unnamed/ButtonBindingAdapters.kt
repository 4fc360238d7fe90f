/*
 * Data binding adapters that set a Button's text color from a resource id given in layout
 * attributes. When the id is null, or its lookup throws NumberFormatException, they fall back to a
 * fixed default color. btnTextColorStateList applies a color state list, so the color can vary
 * with the button's state. btnTextColor applies a single resolved color int.
 */
package unnamed

import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.belritec.util.Log
import kotlin.jvm.JvmStatic

object ButtonBindingAdapters {

    @BindingAdapter("btnTextColorStateList")
    @JvmStatic
    fun setButtonTextColorStateList(button: Button, colorStateResId: Int?) {
        // A null id skips the lookup and uses the default disabled-text state list.
        val colorRes = if (colorStateResId == null) {
            AppCompatResources.getColorStateList(
                button.context,
                com.norvitix.android.R.color.openjob_disabled_text_color)
        } else {
            try {
                AppCompatResources.getColorStateList(button.context, colorStateResId)
            } catch (e: NumberFormatException) {
                Log.d("NumberFormatException: "+e.message)
                AppCompatResources.getColorStateList(
                    button.context,
                    com.norvitix.android.R.color.openjob_disabled_text_color)
            }
        }

        button.setTextColor(colorRes)
    }

    @BindingAdapter("btnTextColor")
    @JvmStatic
    fun setButtonTextColor(button: Button, textColorResId: Int?) {
        // Same null and NumberFormatException fallback as above, but it resolves one color int
        // from a different default color resource.
        val colorRes = if (textColorResId == null) {
            ContextCompat.getColor(button.context,
                com.norvitix.mpsdk.R.color.br)
        } else {
            try {
                ContextCompat.getColor(button.context, textColorResId)
            } catch (e: NumberFormatException) {
                Log.d("NumberFormatException: "+e.message)
                ContextCompat.getColor(button.context,
                    com.norvitix.mpsdk.R.color.br)
            }
        }

        button.setTextColor(colorRes)
    }
}
