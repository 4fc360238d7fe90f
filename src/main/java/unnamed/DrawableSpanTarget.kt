/*
 * Receives the result of the Glide load started by DrawableSpanLoader and swaps the span held in
 * spanKey for a BetterImageSpan that wraps the loaded or error drawable. Success and failure both
 * go through applySpan, which reads the text view's Spannable and calls the loader's replaceSpan.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.widget.text.span.BetterImageSpan

class DrawableSpanTarget(
    private val request: DrawableRequest,
    private val loader: DrawableSpanLoader,
    private val spanKey: Any?
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Bounds are set to the drawable's intrinsic size before it is wrapped, so the span
        // measures it at that size.
        resource.setBounds(
            0,
            0,
            resource.intrinsicWidth,
            resource.intrinsicHeight
        )
        applySpan(request, resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // With no error drawable, the old span stays as it is.
        errorDrawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            applySpan(request, it)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    private fun applySpan(
        requestKey: DrawableRequest,
        originDrawable: Drawable,
    ) {
        val textView = requestKey.textView ?: return
        val spannable = textView.text as? Spannable ?: return
        val insets = requestKey.inset
        val drawable = DrawableUtils.insetDrawable(
            originDrawable,
            insets,
            insets,
            insets,
            insets
        )
        val span = BetterImageSpan(
            drawable, requestKey.verticalAlignment
        )
        loader.replaceSpan(
            spannable,
            spanKey,
            span,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The listener gets the drawable without insets, and is called even when replaceSpan
        // returned false.
        requestKey.listener?.onDrawableReady(originDrawable)
    }

}
