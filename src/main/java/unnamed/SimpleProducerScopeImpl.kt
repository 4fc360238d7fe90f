/*
 * Data binding adapter that passes the ellipsizeText and ellipsizeIndex layout attributes to an
 * EllipsizeTextView in one call.
 */
package unnamed

import androidx.databinding.BindingAdapter

import com.dinuscxj.ellipsize.EllipsizeTextView

import kotlin.jvm.JvmStatic

object SimpleProducerScopeImpl {
    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["ellipsizeText", "ellipsizeIndex"])
    fun bindEllipsizeText(view: EllipsizeTextView, content: CharSequence?, index: Int) {
        // Null content becomes an empty string before it reaches the view.
        view.setEllipsizeText(content ?: "", index)
    }
}
