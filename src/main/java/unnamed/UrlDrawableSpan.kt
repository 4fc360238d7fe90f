/*
 * spanOf reads the builder settings twice, once for the placeholder span and once for the loaded
 * image, so both spans share alignment, inset and size. The swap only happens if the caller puts
 * the returned span into the view's text before the load finishes.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.widget.text.span.BetterImageSpan

/**
 * A "{token}" icon span whose image comes from a URL (MetaIconHelper): the span shows the
 * placeholder at once; when Glide has loaded the URL the listener gets the drawable and, while the
 * text view's text is still Spannable, a span of the loaded image takes the placeholder's place.
 */
class UrlDrawableSpan {

    class Builder {

        private var url = ""
        private var alignment = DrawableSpanBuilder.DEFAULT_FLAGS
        private var inset = 0
        private var placeholderResId = 0
        private var width = -1
        private var height = -1
        private var listener: RemoteDrawable.OnLoadedListener? = null

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setVerticalAlignment(alignment: Int): Builder = apply { this.alignment = alignment }

        fun setInset(inset: Int): Builder = apply { this.inset = inset }

        fun setPlaceholder(resId: Int): Builder = apply { this.placeholderResId = resId }

        fun setSize(width: Int, height: Int): Builder = apply {
            this.width = width
            this.height = height
        }

        fun setOnLoadedListener(listener: RemoteDrawable.OnLoadedListener): Builder = apply { this.listener = listener }

        fun buildSpan(view: TextView): BetterImageSpan {
            // A placeholder id of 0 means none; the span then holds a transparent ColorDrawable so
            // it still occupies its range.
            val placeholder = if (placeholderResId != 0) ContextCompat.getDrawable(view.context, placeholderResId) else null
            val span = spanOf(view, placeholder ?: ColorDrawable(Color.TRANSPARENT))
            // Glide.with(view) ties the request to the view's lifecycle. The listener runs before
            // the Spannable check, so it is told even when no swap happens.
            Glide.with(view).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    listener?.onDrawableLoaded(resource)
                    val spannable = view.text as? Spannable ?: return
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    // getSpanStart and getSpanEnd return -1 when the placeholder span is no longer
                    // in the text, for example after setText replaced it; then nothing is swapped.
                    if (start < 0 || end < 0) return
                    spannable.removeSpan(span)
                    // The new span covers exactly the range the placeholder held, say 4 to 10.
                    spannable.setSpan(spanOf(view, resource), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Nothing is done on clear, so the loaded drawable stays in the swapped span.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
            return span
        }

        private fun spanOf(view: TextView, drawable: Drawable): BetterImageSpan =
            DrawableSpanBuilder.Builder()
                .setDrawable(drawable)
                .setVerticalAlignment(alignment)
                .setInset(inset)
                .setSize(width, height)
                .buildSpan(view)
    }
}
